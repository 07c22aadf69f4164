/*
 * Checks that feedback text was entered, then submits it to AhzyApi together with app and device
 * parameters, records a "system/feedback" statistics event and uploads all statistics. The work
 * runs through executeWithPageState: success shows a toast and notifies the registered
 * ViewModelAction, and failure shows a long toast. oContent and oPhone hold the form input, and
 * the Application must implement IAhzyParamsProvider because it is cast to that interface.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.ktx.longToast
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.AhzyLib
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.statistics.StatisticsLib
import com.welsalia.statistics.db.entity.StatisticsEntity

class FeedbackViewModel(app: Application, val ahzyApi: AhzyApi) : AhzyViewModel(app) {

    interface ViewModelAction {
        fun onSubmitSuccess()
    }

    /**
     * Optional listener; if none is set, a successful submit only shows the toast.
     */
    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }

    val oContent = MutableLiveData("")
    val oPhone = MutableLiveData("")

    fun onClickSubmit(view: View) {
        // Only the content is required; the phone value is passed on as it is, even if it is empty
        // or null.
        if (oContent.value.isNullOrEmpty()) {
            app.longToast("您的心思我猜不到哦，请直接吩咐吧~")
            return
        }

        executeWithPageState {
            // The cast throws ClassCastException if the Application does not implement
            // IAhzyParamsProvider, and the block then takes the error path.
            val packetSha = (app as IAhzyParamsProvider).packetSha
            val umengChannel = AhzyLib.getUmengChannel(app)
            val feedback = Feedback(
                packetSha, umengChannel, oContent.value!!, DevicesIdUtils.getDeviceId(app),
                (app as IAhzyParamsProvider).versionCode, oPhone.value
            )
            // The statistics below run only after this call returns without throwing, so a failed
            // submit records no feedback event.
            ahzyApi.feedback(feedback)
            StatisticsLib.addStatistics(StatisticsEntity().apply {
                name = "system"
                action = "feedback"
                with(StatisticsLib) { withDeviceInfo() }
            }, true)
            StatisticsLib.uploadAll()
        }.onSuccess {
            app.toast("提交成功，感谢您的反馈")
            // The listener is called after the toast, once per successful submit.
            mViewModelAction?.onSubmitSuccess()
        }.onError {
            app.longToast("提交失败，请稍后再试")
        }
    }
}
