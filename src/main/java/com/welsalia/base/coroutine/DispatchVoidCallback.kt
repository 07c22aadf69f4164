/*
 * Invokes a VoidCallback's block with this scope and passes no value.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.dispatchVoidCallback(
    callback: Coroutine.VoidCallback
) {
    callback.block.invoke(this)
}
