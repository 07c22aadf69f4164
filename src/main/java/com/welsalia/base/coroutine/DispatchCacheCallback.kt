/*
 * Invokes a cache callback's block and switches context first if the callback carries one.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.dispatchCacheCallback(
    callback: Coroutine.CacheCallback,
    value: Any?
) {
    val context = callback.context
    if (context == null) {
        callback.block.invoke(this, value)
    } else {
        // Elements of the callback's context replace same-key elements, such as the dispatcher.
        val combinedContext = coroutineContext + context

        withContext(combinedContext) {
            dispatchCallback(callback, value)
        }
    }
}
