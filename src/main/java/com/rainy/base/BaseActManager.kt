/*
 * Holds shared sets of Activity start callbacks and lifecycle observers; BaseMVVMManager.init adds
 * its status-bar and action-bar callback to actionsStart.
 */
package com.rainy.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver

object BaseActManager {

    /**
     * start回调方法集
     */
    var actionsStart = mutableSetOf<AppCompatActivity.() -> Unit>()

    /**
     * Activity生命周期观察者
     */
    val observers: MutableSet<DefaultLifecycleObserver> = mutableSetOf()
}
