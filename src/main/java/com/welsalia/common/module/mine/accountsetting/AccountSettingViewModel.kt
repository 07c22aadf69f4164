/*
 * Holds the stored user for the account page and performs logout, telling the registered
 * ViewModelAction when it succeeded.
 */
package com.welsalia.common.module.mine.accountsetting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.ktx.toast
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.event.UserLogoutEvent
import org.greenrobot.eventbus.EventBus

class AccountSettingViewModel(app: Application) : BaseViewModel(app) {

    interface ViewModelAction {
        fun onLogoutSuccess()
    }

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }

    val oUser = MutableLiveData<User?>(AhzyLib.getUserInfo(app))

    /**
     * On success it clears oUser, posts UserLogoutEvent on the default EventBus, toasts and then
     * notifies the action; on error it only toasts and keeps the user.
     */
    fun logout() {
        execute {
            AhzyLib.logout()
        }.onSuccess {
            oUser.value = null
            EventBus.getDefault().post(UserLogoutEvent())
            app.toast("已退出登录")
            mViewModelAction?.onLogoutSuccess()
        }.onError {
            app.toast("退出登录失败，请稍后再试")
        }
    }
}
