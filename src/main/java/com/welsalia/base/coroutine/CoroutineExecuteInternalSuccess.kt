/*
 * Calls a coroutine's success callback, if one is set, with the value, switching into the
 * callback's own context when it has one.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.executeInternalSuccess(coroutine: Coroutine<*>, value: Any?) {
    coroutine.success?.run {
        // Without a callback context, the block runs in the caller's scope.
        if (context == null) {
            block(this@executeInternalSuccess, value)
        } else {
            withContext(coroutineContext + context) { // 回调context
                block(this, value)
            }
        }
    }
}
