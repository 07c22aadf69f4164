/*
 * Tracks every activity the application has created and not yet destroyed, so that all of them can
 * be finished at once. register hooks the application's lifecycle callbacks: creation adds an
 * activity to a concurrent set and destruction removes it. register must run before closeAll can
 * see any activity.
 */
package com.welsalia.statistics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet

internal object ActivityManager {
    /**
     * Copy-on-write set: an activity added twice is kept once, and iteration reads a fixed
     * snapshot.
     */
    private val mActivityList = CopyOnWriteArraySet<Activity>()

    fun register(context: Application) {
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                mActivityList.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                mActivityList.remove(activity)
            }

        })
    }

    fun closeAll() {
        // finish() only requests closing. Removal happens later in onActivityDestroyed, and the
        // loop walks a snapshot, so changes from other threads do not disturb it.
        mActivityList.forEach { it.finish() }
    }
}
