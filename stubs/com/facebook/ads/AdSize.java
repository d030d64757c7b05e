// Stand-in for the Facebook Audience Network SDK: a banner's height.
package com.facebook.ads;

public final class AdSize {

    /**
     * The only size here; the SDK also offers BANNER_HEIGHT_90 and RECTANGLE_HEIGHT_250.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
