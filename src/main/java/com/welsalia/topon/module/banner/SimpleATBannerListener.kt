/*
 * Gives every ATBannerListener callback an empty body, so a caller of BannerAdHelper.show can
 * subclass it and override only the banner events it needs.
 */
package com.welsalia.topon.module.banner

import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

open class SimpleATBannerListener : ATBannerListener {
    override fun onBannerLoaded() {

    }

    override fun onBannerFailed(adError: AdError?) {

    }

    override fun onBannerClicked(adInfo: ATAdInfo?) {

    }

    override fun onBannerShow(adInfo: ATAdInfo?) {

    }

    override fun onBannerClose(adInfo: ATAdInfo?) {

    }

    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {

    }

    override fun onBannerAutoRefreshFail(adError: AdError?) {

    }
}
