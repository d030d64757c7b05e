// Stand-in for the Facebook Audience Network SDK: a rewarded video that plays to its end at once and
// stays as an end card box that reports a tap as a click and its closing.
package com.facebook.ads;

import android.content.Context;

import ads.FullScreenAdBox;

public class RewardedVideoAd implements Ad {

    private final Context mContext;
    private RewardedVideoAdListener mListener;

    public RewardedVideoAd(Context context, String placementId) {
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
     * Completion is posted before the box appears, and onLoggingImpression never is; the SDK's
     * show() returns a boolean and reports completion only after playback.
     */
    public void show() {
        RewardedVideoAdListener listener = mListener;
        AdSettings.post(listener::onRewardedVideoCompleted);
        FullScreenAdBox.show(mContext, () -> AdSettings.post(() -> listener.onAdClicked(this)),
                () -> AdSettings.post(listener::onRewardedVideoClosed));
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
        private RewardedVideoAdListener mBuilt;

        public LoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            mBuilt = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(mBuilt);
        }
    }

    public static class LoadConfig {
        private final RewardedVideoAdListener mListener;

        LoadConfig(RewardedVideoAdListener listener) {
            mListener = listener;
        }
    }
}
