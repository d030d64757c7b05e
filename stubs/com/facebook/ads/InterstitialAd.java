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

    /**
     * Returns nothing and does not check that an ad has loaded, unlike the SDK, whose show()
     * returns a boolean; onLoggingImpression is never reported, and the placement id is ignored.
     */
    public void show() {
        InterstitialAdListener listener = mListener;
        AdSettings.post(() -> listener.onInterstitialDisplayed(this));
        FullScreenAdBox.show(mContext, () -> AdSettings.post(() -> listener.onAdClicked(this)),
                () -> AdSettings.post(() -> listener.onInterstitialDismissed(this)));
    }

    /** Loads with the built config: its listener is the one that hears this load. */
    public void loadAd(LoadConfig config) {
        mListener = config.mListener;
        loadAd();
    }

    /** Releases the ad: its listener is dropped, and a later load without a config reaches no one. */
    public void destroy() {
        mListener = null;
    }

    public class LoadConfigBuilder {
        private InterstitialAdListener mBuilt;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            mBuilt = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(mBuilt);
        }
    }

    public static class LoadConfig {
        private final InterstitialAdListener mListener;

        LoadConfig(InterstitialAdListener listener) {
            mListener = listener;
        }
    }
}
