/*
 * Invokes a BooleanCallback's block with this scope and value, returning its result.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.dispatchBooleanCallback(
    callback: Coroutine.BooleanCallback,
    value: Any?
): Any? {
    return callback.block.invoke(this, value)
}
