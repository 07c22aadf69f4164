/*
 * Switches to Dispatchers.Main, then hands the value to dispatchCacheCallback for the callback.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun <T> executeCacheCallback(value: T?, callback: Coroutine.CacheCallback) {
    withContext(Dispatchers.Main) {
        dispatchCacheCallback(callback, value)
    }
}
