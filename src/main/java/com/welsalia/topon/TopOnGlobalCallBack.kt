package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Hears the events of every ad the helpers load and show; an app sets one on [TopOnLib].
 */
interface TopOnGlobalCallBack {

    enum class AdType {
        SPLASH,
        INTERSTITIAL,
        REWARD,
        BANNER,
        NATIVE
    }

    fun adLoad(adType: AdType, adInfo: ATAdInfo?) {}

    fun adShow(adType: AdType, adInfo: ATAdInfo?) {}

    fun adClick(adType: AdType, adInfo: ATAdInfo?) {}

    fun adClose(adType: AdType, adInfo: ATAdInfo?) {}

    fun adVideoStart(adType: AdType, adInfo: ATAdInfo?) {}

    fun adVideoEnd(adType: AdType, adInfo: ATAdInfo?, isPlayOver: Boolean) {}

    fun adError(adType: AdType, adError: AdError?) {}

    fun adReward(adInfo: ATAdInfo?) {}
}
