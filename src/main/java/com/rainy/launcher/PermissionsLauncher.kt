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
        launch(arrayOf(*permissions)) {
            // An empty result map also counts as all granted, because it contains no false values.
            if (!it.containsValue(false)) {
                cb.actionAllGranted?.invoke()
                return@launch
            }

            //有不同意
            val deniedList = it.filter { entry -> !entry.value }.map { entry -> entry.key }
            // This splits denials into those the system still lets us explain and those
            // permanently refused.
            val explainableList = deniedList.filter { permission -> caller.shouldShowRequestPermissionRationale(permission) }

            if (explainableList.isNotEmpty()) {
                // Only the explainable permissions are passed here, even to onDenied, so
                // permanently denied ones in the same request are left out of this list.
                cb.actionExplain?.invoke(explainableList) ?: cb.actionDenied?.invoke(explainableList)
            } else {
                // This branch sees only permissions that can no longer be explained, for example
                // after "don't ask again".
                cb.actionDenied?.invoke(deniedList)
            }
        }
        return cb
    }

    /**
     * 弹框回调对象
     */
    class Permission {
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
