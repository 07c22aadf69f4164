/*
 * Invokes the callback's block with this scope and the given value.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.dispatchCallback(
    callback: Coroutine.Callback,
    value: Any?
) {
    callback.block.invoke(this, value)
}
