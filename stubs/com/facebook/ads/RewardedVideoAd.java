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

    public void show() {
        RewardedVideoAdListener listener = mListener;
        AdSettings.post(listener::onRewardedVideoCompleted);
        FullScreenAdBox.show(mContext, () -> AdSettings.post(() -> listener.onAdClicked(this)),
                () -> AdSettings.post(listener::onRewardedVideoClosed));
    }

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            mListener = listener;
            return this;
        }
    }
}
