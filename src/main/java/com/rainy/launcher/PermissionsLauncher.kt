/*
 * Requests several runtime permissions at once and reports, through the returned Permission
 * object, either that all were granted or which ones were refused. Each requested name is looked
 * up in the result map. As in the single-permission launcher, callbacks are attached after launch
 * returns and run when the result arrives.
 */
package com.rainy.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 多权限
 * @property caller ActivityResultCaller
 */
class PermissionsLauncher(private val caller: ActivityResultCaller) :
    BaseActivityResultLauncher<Array<String>, Map<String, Boolean>>(caller, ActivityResultContracts.RequestMultiplePermissions()) {

    fun launch(vararg permissions: String): Permission {
        val cb = Permission()
        // The vararg is copied into the Array the contract needs; with no permissions, all() is
        // vacuously true, so any delivered result goes to onGranted.
        launch(arrayOf(*permissions)) {
            // A cancelled request delivers an empty result map, so its permissions count as denied.
            if (permissions.all { permission -> it[permission] == true }) {
                cb.actionAllGranted?.invoke()
                return@launch
            }

            //有不同意
            val deniedList = permissions.filter { permission -> it[permission] != true }
            // For a request of CAMERA and RECORD_AUDIO where only RECORD_AUDIO is refused and its
            // rationale flag is true, both lists hold just RECORD_AUDIO.
            val explainableList = deniedList.filter { permission -> caller.shouldShowRequestPermissionRationale(permission) }

            if (explainableList.isNotEmpty()) {
                // onExplain gets the explainable permissions; without it onDenied gets every
                // denied one, permanently denied included.
                cb.actionExplain?.invoke(explainableList) ?: cb.actionDenied?.invoke(deniedList)
            } else {
                // None of the refused permissions is explainable here, so onDenied receives all of
                // them.
                cb.actionDenied?.invoke(deniedList)
            }
        }
        return cb
    }

    /**
     * 弹框回调对象
     */
    class Permission {
        /**
         * Each callback stays null until its setter runs, and a missing one is skipped silently.
         */
        internal var actionAllGranted: (() -> Unit)? = null
        internal var actionDenied: ((deniedList: List<String>) -> Unit)? = null
        internal var actionExplain: ((explainableList: List<String>) -> Unit)? = null

        fun onGranted(actionAllGranted: (() -> Unit)): Permission {
            this.actionAllGranted = actionAllGranted
            return this
        }

        fun onDenied(actionDenied: (deniedList: List<String>) -> Unit): Permission {
            this.actionDenied = actionDenied
            return this
        }

        fun onExplain(actionExplain: (explainableList: List<String>) -> Unit): Permission {
            this.actionExplain = actionExplain
            return this
        }
    }
}
