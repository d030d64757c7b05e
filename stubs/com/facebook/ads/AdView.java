// Stand-in for the Facebook Audience Network SDK: a banner that is a plain box and reports a tap as a click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    private AdListener mListener;

    /**
     * The placement id is ignored and the banner is a grey box; the SDK loads that placement's
     * creative and reports onLoggingImpression once it is seen, which this class never calls.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density)));
        setOnClickListener(v -> AdSettings.post(() -> {
            if (mListener != null) {
                mListener.onAdClicked(this);
            }
        }));
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    @Override
    public void loadAd() {
        AdSettings.load(this, mListener);
    }

    /** Loads with the built config: its listener is the one that hears this load. */
    public void loadAd(LoadConfig config) {
        mListener = config.mListener;
        loadAd();
    }

    /** Releases the ad: its listener is dropped, so later taps, and loads without a config, reach no one. */
    public void destroy() {
        mListener = null;
    }

    public class LoadConfigBuilder {
        private AdListener mBuilt;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            mBuilt = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(mBuilt);
        }
    }

    public static class LoadConfig {
        private final AdListener mListener;

        LoadConfig(AdListener listener) {
            mListener = listener;
        }
    }
}
