/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {

    void onAdImpressed(ATNativeAdView nativeAdView, ATAdInfo adInfo);

    void onAdClicked(ATNativeAdView nativeAdView, ATAdInfo adInfo);

    void onAdVideoStart(ATNativeAdView nativeAdView);

    void onAdVideoEnd(ATNativeAdView nativeAdView);

    void onAdVideoProgress(ATNativeAdView nativeAdView, int progress);
}
