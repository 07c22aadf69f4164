/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

/** Never handed out by this stand-in, since no native ad ever loads. */
public class NativeAd {

    public boolean isNativeExpress() {
        return false;
    }

    public ATAdInfo getAdInfo() {
        return null;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public void renderAdContainer(ATNativeAdView nativeAdView, View selfRenderView) {
    }

    public void prepare(ATNativeAdView nativeAdView, ATNativePrepareExInfo prepareExInfo) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
    }
}
