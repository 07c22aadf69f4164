/*
 * Launches its work as soon as it is constructed; callers chain callbacks onto it afterwards. The
 * block runs on the given context inside the caller's scope. A failure goes to the error callback
 * on the main dispatcher, or is logged through Timber when no callback is set. The callbacks are
 * volatile because the launched coroutine reads them from another thread.
 */
package com.welsalia.base.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs [block] in [scope] on [context] (IO by default), then hands its value to the success
 * callback or its exception to the error callback, both on the main thread.
 */
class Coroutine<T>(
    val scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    val block: suspend CoroutineScope.() -> T
) {

    var timeMillis: Long? = null

    @Volatile
    var success: Callback? = null

    @Volatile
    var error: Callback? = null

    /**
     * The launch happens in the constructor, so the work has already started when onSuccess or
     * onError are chained.
     */
    init {
        scope.launch {
            try {
                val value = executeInternal(this@Coroutine, context, block)
                executeInternalMain(value)
            } catch (e: Throwable) {
                // Cancellation of the scope is rethrown and never reported. A withTimeout expiry
                // is also a CancellationException, but it is treated as an error.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                // The callback is read when the failure happens, so an error callback set after
                // that point is not called.
                val callback = error
                if (callback == null) {
                    Timber.e(e)
                } else {
                    withContext(Dispatchers.Main) {
                        dispatchCallback(callback, e)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onSuccess(
        context: CoroutineContext? = null,
        onFinish: suspend CoroutineScope.(T?) -> Unit
    ): Coroutine<T> {
        // The value arrives untyped and is cast back to T here.
        success = Callback(context) { onFinish(this, it as T?) }
        return this
    }

    fun onError(
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.(Throwable) -> Unit
    ): Coroutine<T> {
        error = Callback(context) { block(this, it as Throwable) }
        return this
    }

    open class Callback(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(Any?) -> Unit
    )

    class CacheCallback(
        context: CoroutineContext?,
        block: suspend CoroutineScope.(Any?) -> Unit
    ) : Callback(context, block)

    class BooleanCallback(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(Any?) -> Any?
    )

    class VoidCallback(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.() -> Unit
    )
}
