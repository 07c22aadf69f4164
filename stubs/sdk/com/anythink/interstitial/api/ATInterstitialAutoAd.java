/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInMain;

import java.util.Map;

public class ATInterstitialAutoAd {

    private static ATInterstitialAutoLoadListener sListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        sListener = listener;
        for (String placementId : placementIds) {
            failLoad(placementId);
        }
    }

    public static void addPlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            failLoad(placementId);
        }
    }

    public static void removePlacementId(String... placementIds) {
    }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo();
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
    }

    private static void failLoad(String placementId) {
        ATInterstitialAutoLoadListener listener = sListener;
        if (listener != null) {
            StandInMain.post(() -> listener.onInterstitialAutoLoadFail(placementId, AdError.noFill()));
        }
    }
}
