/*
 * Shows a bottom-anchored agreement dialog whose text links to the user agreement and privacy
 * policy, and passes each button tap to a caller callback. show configures a CommonBindDialog and
 * hands setInfo to it through setAction, so setInfo fills the text and wires the buttons once the
 * layout is bound. Each button dismisses the dialog before its callback runs.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.databinding.DialogClockUserBinding
import com.welsalia.common.module.policy.PrivacyPolicyDialog
import com.welsalia.common.util.ChannelUtil
import com.rainy.dialog.CommonBindDialog

class ClockUserDialog {

    fun show(context: FragmentActivity, cancel: (() -> Unit)? = null, agree: (() -> Unit)? = null) {

        val bindDialog = CommonBindDialog<DialogClockUserBinding>()
        bindDialog.setLayout(com.welsalia.common.R.layout.dialog_clock_user)//设置需要展示的dialog布局
        // setInfo runs from this action with the bound views and dialog, so the text and listeners
        // are set only when the dialog is actually built.
        bindDialog.setAction { binding, dialog ->
            setInfo(binding, dialog, context, cancel, agree)

        }
        // Outside touches and the back key are both disabled, so a user can close the dialog only
        // through the two buttons and their callbacks.
        bindDialog.setCanceledOnTouchOutside(false)//设置是否可触摸外部取消
        bindDialog.setCanceledOnBackPressed(false)//设置是否可按返回键取消
        bindDialog.setGravity(Gravity.BOTTOM)//设置dialog展示的位置在底部
        bindDialog.setButtonAnimation()//设置按钮的动画
        bindDialog.setWidthScale(1f)//设置dialog的宽度占比
        bindDialog.setAlpha(1f)
        bindDialog.setDimAmount(0.2f)//设置背景的昏暗度(0-1)
        bindDialog.show(context)//通过传入Activity或者Fragment显示对话框

    }

    fun setInfo(binding: DialogClockUserBinding, dialog: Dialog?, context: FragmentActivity, cancel: (() -> Unit)? = null, agree: (() -> Unit)? = null) {
        // Without LinkMovementMethod the clickable spans appended below would not react to taps.
        binding.tvUser.movementMethod = LinkMovementMethod.getInstance()
        // Clearing first keeps a repeated setInfo on the same binding from piling up appended
        // text.
        binding.tvUser.text = ""
        binding.tvUser.append("请阅读并同意")
        binding.tvUser.append(PrivacyPolicyDialog.generateSpan(context, "《用户协议》", ChannelUtil.getUserUrl(context), null))
        binding.tvUser.append("和")
        binding.tvUser.append(PrivacyPolicyDialog.generateSpan(context, "《隐私政策》", ChannelUtil.getPrivacyUrl(context), null))
        binding.tvRefresh.setOnClickListener {

            // When dialog is null, dismiss is skipped but the callback still runs.
            dialog?.dismiss()
            cancel?.invoke()
        }
        binding.tvAgree.setOnClickListener {

            dialog?.dismiss()
            agree?.invoke()
        }
    }
}
