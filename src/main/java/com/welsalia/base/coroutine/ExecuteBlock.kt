/*
 * Runs a block in this scope and returns its result, optionally within a timeout.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

// A timeout is applied only when timeMillis is positive.
internal suspend fun CoroutineScope.executeBlock(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> Any?
): Any? {
    return when {
        timeMillis > 0 -> {
            // withTimeout cancels the block and throws once timeMillis passes; for example, 500
            // stops it after 500 ms.
            withTimeout(timeMillis) {
                runTimeoutBlock(block)
            }
        }
        else -> {
            block()
        }
    }
}
