/*
 * Reports FOREGROUND on every call, never suppressing InterstitialAdHelper's show after load.
 */
package com.welsalia.topon.module.common

/**
 * pageState : [PageState.FOREGROUND]
 */
class ForegroundPageStateProvider : PageStateProvider {
    override fun getPageState(): PageState = PageState.FOREGROUND
}
