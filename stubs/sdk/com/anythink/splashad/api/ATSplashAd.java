/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInMain;

public class ATSplashAd {

    private final ATSplashAdListener mListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        ATSplashAdListener listener = mListener;
        if (listener != null) {
            StandInMain.post(() -> listener.onNoAdError(AdError.noFill()));
        }
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
