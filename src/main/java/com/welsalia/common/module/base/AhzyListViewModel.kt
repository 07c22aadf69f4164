package com.welsalia.common.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.common.AhzyLib

/**
 * A list that is only the signed-in user's: without a stored user it is not loaded and
 * [oIsNeedLogin] turns true, so the page can show its empty or login state instead.
 */
abstract class AhzyListViewModel<T>(app: Application) : BaseListViewModel<T>(app) {

    val oIsNeedLogin = MutableLiveData(false)

    override fun onFetchData() {
        if (checkLogin()) super.onFetchData()
    }

    override fun onRefresh() {
        if (checkLogin()) super.onRefresh() else oIsRefreshing.value = false
    }

    private fun checkLogin(): Boolean {
        val isLogin = AhzyLib.userIsLogin(app)
        oIsNeedLogin.value = !isLogin
        return isLogin
    }
}
