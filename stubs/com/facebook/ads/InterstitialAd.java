// Stand-in for the Facebook Audience Network SDK: a full screen ad that is shown and closed at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener mListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    @Override
    public void loadAd() {
        AdSettings.load(this, mListener);
    }

    public void show() {
        InterstitialAdListener listener = mListener;
        AdSettings.post(() -> listener.onInterstitialDisplayed(this));
        AdSettings.post(() -> listener.onInterstitialDismissed(this));
    }

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            mListener = listener;
            return this;
        }
    }
}
