package com.welsalia.common.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.common.AhzyLib

/**
 * A list whose page may need a signed-in user: each load tells in [oIsNeedLogin] whether a user
 * is stored, so a page whose list is the user's own can show its empty or login state.
 */
abstract class AhzyListViewModel<T>(app: Application) : BaseListViewModel<T>(app) {

    val oIsNeedLogin = MutableLiveData(false)

    override fun onFetchData() {
        checkLogin()
        super.onFetchData()
    }

    override fun onRefresh() {
        checkLogin()
        super.onRefresh()
    }

    private fun checkLogin() {
        oIsNeedLogin.value = !AhzyLib.userIsLogin(app)
    }
}
