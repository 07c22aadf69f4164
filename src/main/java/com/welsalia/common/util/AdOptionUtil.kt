/*
 * Answers ad and app-status questions from one shared AdOptionInfo kept in mAdOptionInfo, which
 * has to be assigned before use; while it is null, every query returns false or null. Ad options
 * are found by operation name in adOpList and extras by adSource in adExtraVos, and the first
 * match wins.
 */
package com.welsalia.common.util

import android.app.Application
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.AdOptionInfo
import org.koin.java.KoinJavaComponent.inject

object AdOptionUtil {

    var mAdOptionInfo: AdOptionInfo? = null

    /**
     * 审核中按auditStatus，会员按memberStatus，否则按onlineStatus
     */
    fun adIsShow(operation: String): Boolean {
        val tempAdOpInfo = mAdOptionInfo ?: return false
        val tempAdOption = tempAdOpInfo.adOpList?.find { it.operation == operation } ?: return false
        // In the AUDITING state only auditStatus counts; otherwise a stored user whose mStatus is
        // true gets memberStatus, and anyone else gets onlineStatus, and each shows only when it
        // equals "1".
        return if (mAdOptionInfo?.appStatus == "AUDITING") {
            tempAdOption.auditStatus == "1"
        } else {
            val mUserInfo = AhzySpHelper.getUser(inject<Application>(Application::class.java).value)
            if (mUserInfo != null && mUserInfo.mStatus) {
                tempAdOption.memberStatus == "1"
            } else {
                tempAdOption.onlineStatus == "1"
            }
        }
    }

    /**
     * 广告数值
     */
    fun adNumValue(operation: String): Int? {
        return mAdOptionInfo?.adOpList?.find { it.operation == operation }?.numValue
    }

    fun extraValue(key: String): String? {
        return mAdOptionInfo?.adExtraVos?.find { it.adSource == key }?.adUrl
    }

    /**
     * 当前APP状态是审核中
     */
    fun appIsAuditing(): Boolean {
        return mAdOptionInfo?.appStatus == "AUDITING"
    }

    /**
     * 当前APP是上线状态
     */
    fun appIsOnline(): Boolean {
        return mAdOptionInfo?.appStatus == "ONLINE"
    }
}
