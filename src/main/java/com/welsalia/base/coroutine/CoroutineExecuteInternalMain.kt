/*
 * Runs this coroutine's success callback with the given value on the main dispatcher.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Coroutine<*>.executeInternalMain(value: Any?) {
    withContext(Dispatchers.Main) {
        executeInternalSuccess(this@executeInternalMain, value)
    }
}
