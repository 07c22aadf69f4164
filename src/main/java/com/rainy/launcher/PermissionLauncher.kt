/*
 * Requests one runtime permission and sends the outcome to callbacks set on the returned
 * Permission object: granted, refused with a rationale to show, or plainly refused. The callbacks
 * are attached after launch returns, and the system delivers the result later, so they are already
 * in place when it arrives. The rationale check goes through the caller, so Activities and
 * Fragments are handled and any other caller counts as having no rationale.
 */
package com.rainy.launcher

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts

class PermissionLauncher(private val caller: ActivityResultCaller) :
    BaseActivityResultLauncher<String, Boolean>(caller, ActivityResultContracts.RequestPermission()) {

    fun launch(permission: String): Permission {
        val cb = Permission()
        launch(permission) {
            if (it) {
                cb.actionGranted?.invoke()
                return@launch
            }

            // A false flag covers both a permanent refusal and a caller that is neither Activity
            // nor Fragment, so both reach onDenied.
            if (caller.shouldShowRequestPermissionRationale(permission)) {
                // If onExplain is set, it returns Unit and onDenied is skipped; only when
                // onExplain is unset does the elvis fall through to onDenied.
                cb.actionExplain?.invoke() ?: cb.actionDenied?.invoke()
                return@launch
            }

            cb.actionDenied?.invoke()
        }
        return cb
    }

    /**
     * 弹框回调对象
     */
    class Permission {
        /**
         * Each callback stays null until its setter runs, and unset callbacks are skipped.
         */
        internal var actionGranted: (() -> Unit)? = null
        internal var actionDenied: (() -> Unit)? = null
        internal var actionExplain: (() -> Unit)? = null

        fun onGranted(actionGranted: (() -> Unit)): Permission {
            this.actionGranted = actionGranted
            return this
        }

        fun onDenied(actionDenied: () -> Unit): Permission {
            this.actionDenied = actionDenied
            return this
        }

        fun onExplain(actionExplain: () -> Unit): Permission {
            this.actionExplain = actionExplain
            return this
        }
    }
}

/**
 * AndroidX Activity的Kotlin扩展函数，
 * 如果返回true表示用户曾经拒绝过权限，但是我们对于未拒绝过事项未判断
 *
 * @param permission String
 * @return Boolean
 */
fun ActivityResultCaller.shouldShowRequestPermissionRationale(permission: String): Boolean = when(this) {
    is Activity -> ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    is Fragment -> ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
    else -> false
}
