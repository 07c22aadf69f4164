/*
 * Declares a splash ad listener whose methods all default to empty bodies, so an implementer
 * overrides only the callbacks it cares about.
 */
package com.welsalia.topon.module.splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

interface SimpleATSplashAdListener : ATSplashAdListener {

    /**
     * 当开屏广告加载完成时触发
     * */
    override fun onAdLoaded(isTimeout: Boolean) {

    }

    /**
     * 当开屏广告开始展示时触发
     * */
    override fun onAdShow(entity: ATAdInfo?) {

    }

    /**
     * 当开屏广告被点击时触发
     * */
    override fun onAdClick(entity: ATAdInfo?) {

    }

    /**
     * 当开屏广告关闭时调用
     * */
    override fun onAdDismiss(entity: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {

    }

    /**
     * Timeout and no-ad events are likewise ignored unless overridden.
     */
    override fun onAdLoadTimeout() {

    }

    override fun onNoAdError(error: AdError?) {

    }
}
