/*
 * Implements both native-network callbacks with empty bodies, so a subclass overrides only the
 * callback it needs.
 */
package com.welsalia.topon.module.nativee

import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener

open class SimpleATNativeNetworkListener : ATNativeNetworkListener {
    override fun onNativeAdLoaded() {
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
    }
}
