// Stand-in for the Facebook Audience Network SDK: the network's fill switch and its callback delivery.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * None of the SDK's test and privacy settings, such as setTestMode, exist here.
 */
public final class AdSettings {

    /** Whether the network fills requests; with it off every load reports onError (no fill). */
    public static boolean fill = true;

    private AdSettings() {
    }

    /** Answers a load as a real network does: later, on the main looper. */
    static void load(Ad ad, AdListener listener) {
        boolean filled = fill;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError(1001, "No fill"));
            }
        });
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
