// Stand-in for the Facebook Audience Network SDK: a rewarded video that plays to its end at once.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {

    private RewardedVideoAdListener mListener;

    public RewardedVideoAd(Context context, String placementId) {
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
        AdSettings.post(listener::onRewardedVideoClosed);
    }

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            mListener = listener;
            return this;
        }
    }
}
