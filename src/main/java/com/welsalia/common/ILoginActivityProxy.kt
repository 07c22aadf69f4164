/*
 * Lets callers get the login activity class and launch it, passing which login channels to offer.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

interface ILoginActivityProxy{

    fun getLoginActivity(): Class<out AhzyLoginActivity<*>>
    fun startNewTask(any: Any, loginTypeList: List<LoginChannel>)
    fun start(any: Any, loginTypeList: List<LoginChannel>)
}
