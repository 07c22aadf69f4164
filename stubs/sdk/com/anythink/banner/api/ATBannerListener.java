/*
 * Stand-in for the TopOn (AnyThink) SDK, which no package registry serves: only the members this
 * project calls. No ad is ever available: loads fail with a "no fill" error, nothing is shown.
 */
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {

    void onBannerLoaded();

    void onBannerFailed(AdError adError);

    void onBannerClicked(ATAdInfo adInfo);

    void onBannerShow(ATAdInfo adInfo);

    void onBannerClose(ATAdInfo adInfo);

    void onBannerAutoRefreshed(ATAdInfo adInfo);

    void onBannerAutoRefreshFail(AdError adError);
}
