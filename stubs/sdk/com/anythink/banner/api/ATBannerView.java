/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInMain;

import java.util.Map;

public class ATBannerView extends FrameLayout {

    private String mPlacementId;
    private ATBannerListener mListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        ATBannerListener listener = mListener;
        if (listener != null) {
            StandInMain.post(() -> listener.onBannerFailed(AdError.noFill()));
        }
    }

    public void destroy() {
        mListener = null;
    }
}
