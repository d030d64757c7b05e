// Stand-in for the Facebook Audience Network SDK: a network that fills every request.
package com.facebook.ads;

public interface Ad {
    /**
     * Only loading is declared here; the SDK's Ad interface also declares destroy and
     * getPlacementId.
     */
    void loadAd();
}
