package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The mine tab's state: the stored user, refreshed from the server while signed in, and whether
 * the server has a newer version to tip.
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    val oUser = MutableLiveData<User?>(AhzyLib.getUserInfo(app))

    val oIsNeedUpdate = MutableLiveData(false)

    init {
        execute { AhzyLib.isNeedTipUpdate() }.onSuccess { oIsNeedUpdate.value = it }
    }

    fun refreshUser() {
        oUser.value = AhzyLib.getUserInfo(app)
        if (!AhzyLib.userIsLogin(app)) {
            return
        }
        execute { AhzyLib.queryUserInfo(app) }.onSuccess { oUser.value = it }
    }
}
