/*
 * Invokes the block in this scope, where executeBlock calls it inside withTimeout.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runTimeoutBlock(block: suspend CoroutineScope.() -> Any?): Any? {
    return block()
}
