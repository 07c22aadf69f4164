/*
 * Runs a block in the current context merged with the given one and applies the coroutine's
 * timeout.
 */
package com.welsalia.base.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun <T> CoroutineScope.executeInternal(
    coroutine: Coroutine<T>,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Any?
): Any? {
    // A null timeMillis becomes 0, which executeBlock treats as no timeout.
    val timeMillis = coroutine.timeMillis ?: 0L
    val combinedContext = this.coroutineContext + context

    return withContext(combinedContext) {
        executeBlock(timeMillis, block)
    }
}
