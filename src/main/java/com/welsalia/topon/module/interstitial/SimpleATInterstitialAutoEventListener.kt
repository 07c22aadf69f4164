/*
 * Implements every interstitial event callback as a no-op, so callers passing it to
 * InterstitialAdHelper override only what they need; the helper's proxy forwards each event here
 * before reporting it globally.
 */
package com.welsalia.topon.module.interstitial

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

open class SimpleATInterstitialAutoEventListener : ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {

    }

    override fun onInterstitialAdShow(adInfo: ATAdInfo?) {

    }

    override fun onInterstitialAdClose(adInfo: ATAdInfo?) {

    }

    override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {

    }

    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {

    }

    override fun onInterstitialAdVideoError(adError: AdError?) {

    }
}
