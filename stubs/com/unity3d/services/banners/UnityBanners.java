// Stand-in for the Unity Ads SDK: a banner that is a plain box and reports a tap as a click.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.view.BannerPosition;

public final class UnityBanners {

    private static BannerPosition sPosition = BannerPosition.BOTTOM_CENTER;
    private static IUnityBannerListener sListener;

    private UnityBanners() {
    }

    public static void setBannerPosition(BannerPosition position) {
        sPosition = position;
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        sListener = listener;
    }

    /**
     * No destroy() exists here, although the SDK's UnityBanners has one that removes the banner.
     */
    public static void loadBanner(Activity activity, String placementId) {
        IUnityBannerListener listener = sListener;
        if (listener == null) {
            return;
        }
        if (!UnityAds.fill) {
            post(() -> listener.onUnityBannerError("Banner " + placementId + " has no fill"));
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Math.round(320 * density), Math.round(50 * density));
        params.gravity = sPosition.gravity;
        View banner = new View(activity);
        banner.setBackgroundColor(Color.GRAY);
        banner.setLayoutParams(params);
        banner.setOnClickListener(v -> post(() -> listener.onUnityBannerClick(placementId)));
        post(() -> listener.onUnityBannerLoaded(placementId, banner));
        // Show is posted right after load, whether or not the view is ever attached; the SDK
        // reports it once the banner is on screen.
        post(() -> listener.onUnityBannerShow(placementId));
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
