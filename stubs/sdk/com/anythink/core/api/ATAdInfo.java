/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.core.api;

public class ATAdInfo {

    public int getNetworkFirmId() {
        return 0;
    }

    public String getTopOnPlacementId() {
        return "";
    }

    public String getAdsourceId() {
        return "";
    }

    public double getEcpm() {
        return 0.0;
    }
}
