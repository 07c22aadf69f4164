/*
 * Tracks app foreground and background from activity pause and resume. Resume records the current
 * activity, reports foreground if not already, and cancels the pending check; pause schedules a
 * check after CHECK_DELAY that reports background only if no resume came first.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.os.Handler
import com.welsalia.base.EmptyActivityLifecycleCallbacks

abstract class BaseActivityLifeCycle : EmptyActivityLifecycleCallbacks() {
    val TAG = "Foreground"

    var paused = true

    /**
     * E.g. activity A pauses and B resumes within 500 ms: the check is removed, so no background
     * is reported.
     */
    val CHECK_DELAY = 500.toLong()
    val handler = Handler()
    var check: Runnable? = null
    var foreground = false
    var mCurrActivity: Activity? = null

    abstract fun onForeground(activity: Activity)
    abstract fun onBackground(activity: Activity)


    override fun onActivityPaused(activity: Activity) {
        paused = true
        // Removing the earlier check first keeps only one pending runnable after repeated pauses.
        check?.let { handler.removeCallbacks(it) }
        handler.postDelayed(
            Runnable {
                if (foreground && paused) {
                    foreground = false
                    onBackground(activity)
                } else {
                    onForeground(activity)
                }
            }.also { check = it }, CHECK_DELAY
        )
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        mCurrActivity = activity

        if (!foreground) {
            onForeground(activity)
        }
        paused = false
        foreground = true
        check?.let { handler.removeCallbacks(it) }
    }


}
