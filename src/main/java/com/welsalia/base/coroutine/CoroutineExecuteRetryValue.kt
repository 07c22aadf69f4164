/*
 * Runs the coroutine's block in its scope plus the IO dispatcher and returns the result.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

suspend fun Coroutine<*>.executeRetryValue(): Any? = block(scope + Dispatchers.IO)
