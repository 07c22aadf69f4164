/*
 * Starts an Alipay payment through a backend order endpoint and reports the outcome through a
 * callback. pay first requires Alipay to be installed, posts the order to the server and requires
 * the response data to start with "http"; it then opens Alipay with that value in the qrcode
 * parameter of an alipays URI. For a FragmentActivity, a lifecycle observer treats a later resume
 * as the return from Alipay and calls queryOrderState: success reports "8000", otherwise a
 * confirm/cancel dialog is shown. payDialog and payCallback are object-wide state shared by pay,
 * the observer and the dialog buttons, and each path that reports through payCallback clears it
 * afterwards.
 */
package com.welsalia.huifualipay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.util.AppUtils
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.AhzyLib
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.common.AuthHelper
import com.welsalia.common.net.AhzyCommonResponse
import com.welsalia.common.util.SimpleHttpUtil
import com.welsalia.huifualipay.databinding.HuifuAlipayDialogBinding
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import kotlinx.coroutines.launch
import logging.Logger
import network.Crypto
import network.ServerConfig
import payment.PayInvoker
import java.util.Locale

/**
 * As a singleton, one payDialog and one payCallback serve every caller, so starting a second pay
 * overwrites the callback of one still pending.
 */
object HuifuAliPayPlugin : PayInvoker {

    private var payDialog: CommonBindDialog<*>? = null
    /**
     * Held so the dialog buttons and the launch-failure handler, which run after pay has set it,
     * can report; set to null after each use.
     */
    private var payCallback: ((success: Boolean, message: String, resultCode: String) -> Unit)? = null

    override suspend fun pay(
        activity: Activity,
        goodName: String,
        amount: Float,
        outTradeNo: String,
        queryOrderState: suspend () -> Boolean,
        callback: (success: Boolean, message: String, resultCode: String) -> Unit
    ) {
        // 1.先判断是否安装了支付宝，没安装则中止
        val isInstalled = AppUtils.isInstalled(activity, "com.eg.android.AlipayGphone")
        // Returns before payCallback is assigned, so a pending callback from an earlier call is
        // left as it is.
        if (!isInstalled) {
            callback(false, "请先安装支付宝", "1")
            return
        }

        // 2.保存支付回调
        payCallback = callback

        // 3.创建支付订单
        val paramsProvider = activity.application as IAhzyParamsProvider
        // If no token is stored, the !! on the Authorization header throws out of pay after
        // payCallback has already been set.
        val result = SimpleHttpUtil.postFormData("${ServerConfig.scheme}://${ServerConfig.host}:${ServerConfig.port}/pay-centre/app/huifu-pay/alipay-native")
            .addHeader("appId", paramsProvider.appId())
            .addHeader("channel", AhzyLib.channelOf(activity))
            .addHeader("versionCode", paramsProvider.versionCode.toString())
            .addHeader("deviceNum", Crypto.encrypt(DeviceUtil.getDeviceId(activity)))
            .addHeader("Authorization", AuthHelper.getToken(activity)?.finalToken()!!)
            .addParam("outTradeNo", outTradeNo)
            .addParam("goodsDesc", goodName)
            .addParam("transAmt", String.format(Locale.ROOT, "%.2f", amount))
            .request<AhzyCommonResponse<Any>>()

        if (result.isFailure) {
            payCallback?.invoke(false, "网络异常，请稍后再试", "1")
            payCallback = null
            return
        }

        val response = result.getOrNull()
        // A null response, null data or any data whose text does not begin with "http" ends here
        // with code "1".
        if (response?.data?.toString()?.startsWith("http") != true) {
            payCallback?.invoke(false, "支付异常，请稍后再试", "1")
            payCallback = null
            return
        }

        // 4.通过生命周期回调是否已经完成支付
        var lifecycleObserver: LifecycleObserver? = null
        if (activity is FragmentActivity) {
            // addObserver replays lifecycle events up to the current state, so an already resumed
            // activity gets one ON_RESUME at once; skipping that first one leaves the next resume,
            // on return from Alipay, to trigger the query.
            var mSkipResume = false
            lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (!mSkipResume) {
                        mSkipResume = true // 跳过第一次ON_RESUME
                    } else {
                        // 5.支付成功/失败，都调用后端查询订单状态接口，查询订单状态，根据后端给的状态来作为依据
                        activity.lifecycleScope.launch {
                            // Runs in lifecycleScope, so the query is cancelled if the activity is
                            // destroyed before it finishes.
                            val querySuccess = queryOrderState()
                            if (querySuccess) {
                                payDialog?.dismissAllowingStateLoss()
                                payDialog = null
                                // Reports through the callback parameter captured by this lambda,
                                // not through payCallback.
                                callback(true, "支付成功", "8000")
                                // Once Alipay is launched, the observer is removed only after a
                                // successful query or after the dialog is shown without throwing.
                                // Otherwise it stays attached and queries again on the next resume.
                                activity.lifecycle.removeObserver(lifecycleObserver!!)
                            } else {
                                runCatching {
                                    // 如果支付失败，显示弹窗
                                    showPayDialog(activity)
                                }.onSuccess {
                                    // 解绑观察者
                                    activity.lifecycle.removeObserver(lifecycleObserver!!)
                                }
                            }
                        }
                    }
                }
            }
            // 添加到LifecycleOwner上
            activity.lifecycle.addObserver(lifecycleObserver)
        } else {
            // 如果不是FragmentActivity，则给出弹窗提示
            showPayDialog(activity)
        }

        // 6. 调起支付宝支付
        runCatching {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // getOrThrow cannot throw here because the failure case returned above; the value is
            // the "http" text already checked.
            val aliPayResponse = result.getOrThrow().data
            intent.data =
                // alipays://platformapi/startapp?saId=10000007&qrcode= 这是固定的拼接参数
                Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=$aliPayResponse")
            activity.startActivity(intent)
        }
            // 7.捕获调起支付是否产生异常
            .onFailure {
                // If Alipay cannot be launched, the dialog is closed, the observer removed and the
                // failure reported once. Clearing payCallback keeps a later dialog tap from
                // reporting twice.
                Logger.debug("aliPay invoke fail: " + it.stackTraceToString())
                // The cast holds because lifecycleObserver is only non-null when activity is a
                // FragmentActivity.
                lifecycleObserver?.let { observer -> (activity as FragmentActivity).lifecycle.removeObserver(observer) }
                payDialog?.dismissAllowingStateLoss()
                payDialog = null
                payCallback?.invoke(false, "调起支付失败", "1")
                payCallback = null
            }
    }

    private fun showPayDialog(activity: Activity) {
        // Repeated resumes after failed queries would otherwise stack a new dialog each time.
        if (payDialog?.isShowing() == true) {
            return
        }
        if (activity is FragmentActivity) {
            payDialog = bindDialog<HuifuAlipayDialogBinding> {
                setLayoutRes(R.layout.huifu_alipay_dialog)
                // With cancel and outside-touch disabled, only the two buttons close the dialog,
                // and each one clears both payDialog and payCallback.
                setDialogCancelable(false)
                setCanceledOnTouchOutside(false)

                setOnBind { huifuPayDialogBinding, dialog ->
                    huifuPayDialogBinding.setOnClickCancel {
                        dialog?.dismiss()
                        payDialog = null
                        // Code "3" marks a user-ended payment.
                        payCallback?.invoke(false, "用户取消支付", "3")
                        payCallback = null
                    }
                    huifuPayDialogBinding.setOnClickConfirm {
                        dialog?.dismiss()
                        payDialog = null
                        // Confirm also reports failure with code "3" and differs from cancel only
                        // in its message.
                        payCallback?.invoke(false, "用户确定支付", "3")
                        payCallback = null
                    }
                }
            }
            // The dialog is added without a tag, so the check above relies on payDialog rather
            // than a fragment lookup.
            payDialog?.show(activity.supportFragmentManager, null)
        }
    }

}
