/*
 * Registers, only in the main process, a start callback that makes the status bar transparent and
 * hides the action bar, each step switched by its flag.
 */
package com.rainy.base

import android.app.Application
import com.rainy.utils.StatusBarUtil
import com.rainy.utils.Utils
import com.rainy.utils.top.isMainProcess

object BaseMVVMManager {

    fun init(application: Application, isTransparent: Boolean = true, isHideActionBar: Boolean = true) {
        if (!application.isMainProcess()) {
            return
        }
        Utils.init(application)
        // The flags are captured in a new lambda, so each call to init adds another distinct
        // callback to the set.
        BaseActManager.actionsStart.add {
            if (isTransparent) {
                StatusBarUtil.setTransparent(this, false)
            }
            if (isHideActionBar) {
                supportActionBar?.hide()
            }
        }
    }

}
