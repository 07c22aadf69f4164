/*
 * Decides whether to show an update dialog by comparing the cached update info's versionCode with
 * the app's own. With alwaysShowDialog set, any newer version shows a non-forced dialog. Otherwise
 * a forced dialog wins when the current version lies in the configured range, and a recommended
 * one appears only if the remind-count check allows it. Returns true only when a dialog was shown;
 * mUpdateInfo must be loaded first or the !! throws.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application

import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.module.update.UpdateDialog

// return true 有对话框更新
suspend fun Application.checkAppUpdate(
    alwaysShowDialog: Boolean,
    activity: Activity,
): Boolean {
    val versionCode = (this as IAhzyParamsProvider).versionCode
    var dialog = false
    // An equal or older server version returns false with no dialog.
    if (AhzyLib.mUpdateInfo!!.versionCode > versionCode) {
        if (alwaysShowDialog) {
            // The fourth argument is true only in the forced branch below.
            UpdateDialog(
                activity,
                AhzyLib.mUpdateInfo!!.content,
                AhzyLib.mUpdateInfo!!.versionCode,
                false,
                AhzyLib.mUpdateInfo!!.installPackageSwitch,
                AhzyLib.mUpdateInfo!!.url
            ).show()
            dialog = true
        } else {
            // 强制更新优先，更新次数优先级排后
            if (AhzyLib.mUpdateInfo!!.forceStatus
                && versionCode >= (AhzyLib.mUpdateInfo!!.lowerLimit ?: 0)
                && versionCode <= (AhzyLib.mUpdateInfo!!.upperLimit ?: Int.MAX_VALUE)
            ) {
                // 「当前版本号」<「要求更新的最低版本号」且属于强制升级范围内
                UpdateDialog(
                    activity,
                    AhzyLib.mUpdateInfo!!.content,
                    AhzyLib.mUpdateInfo!!.versionCode,
                    true,
                    AhzyLib.mUpdateInfo!!.installPackageSwitch,
                    AhzyLib.mUpdateInfo!!.url
                ).show()
                // Reached only when forceStatus holds and the version is in range; a null
                // lowerLimit counts as 0 and a null upperLimit as Int.MAX_VALUE, so version 5 gets
                // the forced dialog with limits 3..8 or with no limits.
                dialog = true
            } else if (AhzyLib.mUpdateInfo!!.recommendStatus
                && AhzySpHelper.isNeedDialogTipUpdate(activity, AhzyLib.mUpdateInfo!!.remindCount)
            ) {
                // Shown only when the forced case did not apply and isNeedDialogTipUpdate accepts
                // remindCount.
                UpdateDialog(
                    activity,
                    AhzyLib.mUpdateInfo!!.content,
                    AhzyLib.mUpdateInfo!!.versionCode,
                    false,
                    AhzyLib.mUpdateInfo!!.installPackageSwitch,
                    AhzyLib.mUpdateInfo!!.url
                ).show()
                dialog = true
            }
        }
    }
    return dialog
}
