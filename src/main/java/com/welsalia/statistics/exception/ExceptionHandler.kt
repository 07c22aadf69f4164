/*
 * Replaces the process-wide uncaught-exception handler with this one and keeps the one it
 * replaced. On a crash the optional callback runs first, and the throwable then goes to the kept
 * handler, if any.
 */
package com.welsalia.statistics.exception

internal class ExceptionHandler : Thread.UncaughtExceptionHandler {
    private var mDefaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    private var mHandler: ((Throwable) -> Unit)? = null

    /**
     * 初始化，接管全局异常处理
     */
    internal fun init(handler: ((Throwable) -> Unit)? = null) {
        mHandler = handler
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            // Only Exception is caught, so an Error from the callback skips addSuppressed, though
            // finally still delegates.
            mHandler?.invoke(e)
        } catch (ex: Exception) {
            // An Exception from mHandler travels with the crash instead of stopping the delegate.
            e.addSuppressed(ex)
        } finally {
            mDefaultUncaughtExceptionHandler?.uncaughtException(t, e)
        }
    }
}
