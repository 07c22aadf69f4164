/*
 * Contract for QQ login: init with an app id, start qQLogin from an Activity, and pass that
 * Activity's results to bindActivityResult.
 */
package com.welsalia.common.plugin

import android.app.Activity
import android.content.Intent
import com.welsalia.common.data.bean.QqLoginInfoBean

/**
 * qq登陆插件
 */
interface IQqLoginPlugin {

    fun init(appId: String)

    fun qQLogin(
        activity: Activity,
        callback: (result: Boolean, entity: QqLoginInfoBean?, code: Int?, error: Throwable?) -> Unit
    )

    fun bindActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
