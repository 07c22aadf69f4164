/*
 * Waits 30 seconds, then resumes the background splash ad through AhzyLib.
 */
package com.welsalia.common

import kotlinx.coroutines.delay

suspend fun pauseBgSplashAd() {
    delay(30000L)
    AhzyLib.resumeBgSplashAd()
}
