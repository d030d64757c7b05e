// Stand-in for the Unity Ads SDK: a network that fills every request; each video is a full screen box
// that reports a tap as a click and its closing as the video's end.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import ads.FullScreenAdBox;

public final class UnityAds {

    /** Whether the network fills requests; with it off nothing is ready and a show reports an error. */
    public static boolean fill = true;

    private static boolean sInitialized;
    private static IUnityAdsListener sListener;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public enum PlacementState { READY, NOT_AVAILABLE, NO_FILL }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, IUnityAdsListener listener,
            boolean testMode) {
        // Ready at once, and onUnityAdsReady is never called, although the SDK sends it once a
        // placement has an ad; gameId and testMode are ignored.
        sInitialized = true;
        if (listener != null) {
            sListener = listener;
        }
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static boolean isReady() {
        return sInitialized && fill;
    }

    public static boolean isReady(String placementId) {
        // The placement is ignored, so all ids share one state, unlike the SDK, which tracks each
        // placement.
        return isReady();
    }

    public static void setListener(IUnityAdsListener listener) {
        sListener = listener;
    }

    public static void show(Activity activity) {
        show(activity, "video");
    }

    public static void show(Activity activity, String placementId) {
        IUnityAdsListener listener = sListener;
        if (listener == null) {
            return;
        }
        if (!isReady()) {
            UnityAdsError error = sInitialized ? UnityAdsError.SHOW_ERROR : UnityAdsError.NOT_INITIALIZED;
            post(() -> listener.onUnityAdsError(error, "Placement " + placementId + " is not ready"));
            return;
        }
        post(() -> listener.onUnityAdsStart(placementId));
        FullScreenAdBox.show(activity, () -> {
            if (listener instanceof IUnityAdsExtendedListener) {
                post(() -> ((IUnityAdsExtendedListener) listener).onUnityAdsClick(placementId));
            }
        }, () -> post(() -> listener.onUnityAdsFinish(placementId, FinishState.COMPLETED)));
    }

    /** Delivers a callback as the SDK does: later, on the main looper. */
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
