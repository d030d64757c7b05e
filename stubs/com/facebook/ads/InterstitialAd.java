// Stand-in for the Facebook Audience Network SDK: a full screen ad box that reports a tap as a click
// and its closing as the dismissal.
package com.facebook.ads;

import android.content.Context;

import ads.FullScreenAdBox;

public class InterstitialAd implements Ad {

    private final Context mContext;
    private InterstitialAdListener mListener;

    public InterstitialAd(Context context, String placementId) {
        mContext = context;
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
        FullScreenAdBox.show(mContext, () -> AdSettings.post(() -> listener.onAdClicked(this)),
                () -> AdSettings.post(() -> listener.onInterstitialDismissed(this)));
    }

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            mListener = listener;
            return this;
        }
    }
}
