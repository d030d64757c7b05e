// Stand-in for the Unity Ads SDK: where a banner sits, as a layout gravity.
package com.unity3d.services.banners.view;

import android.view.Gravity;

public enum BannerPosition {
    /**
     * The SDK's corner positions and NONE are absent.
     */
    TOP_CENTER(Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    CENTER(Gravity.CENTER),
    BOTTOM_CENTER(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    public final int gravity;

    BannerPosition(int gravity) {
        this.gravity = gravity;
    }
}
