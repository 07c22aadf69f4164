/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInMain;

public class ATRewardVideoAutoAd {

    private static ATRewardVideoAutoLoadListener sListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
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

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo();
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
    }

    private static void failLoad(String placementId) {
        ATRewardVideoAutoLoadListener listener = sListener;
        if (listener != null) {
            StandInMain.post(() -> listener.onRewardVideoAutoLoadFail(placementId, AdError.noFill()));
        }
    }
}
