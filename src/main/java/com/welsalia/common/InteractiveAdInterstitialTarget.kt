/*
 * Acts as a Glide target for a bitmap and, once loading finishes, shows a centered interstitial
 * dialog whose binding gets imageUrl rather than the loaded bitmap. Each time the dialog's action
 * runs, a show event goes to Umeng. The jump button sends a click event with the same parameters,
 * opens a web page and dismisses the dialog. The back button only dismisses the dialog.
 */
package com.welsalia.common

import android.app.Dialog
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.welsalia.common.data.constants.AhzyAdConstants
import com.welsalia.common.data.constants.AhzyEventConstants
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBinding
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.AdOptionUtil
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rainy.dialog.CommonBindDialog
import com.umeng.analytics.MobclickAgent

class InteractiveAdInterstitialTarget(
    private val activity: FragmentActivity, private val imageUrl: String?
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap, transition: Transition<in Bitmap>?
    ) {
        CommonBindDialog<AhzyDialogInterstitialAdBinding>().apply {
            setLayout(R.layout.ahzy_dialog_interstitial_ad)
            // Back presses and outside taps are disabled, so the bound back and jump buttons are
            // the only ways to close the dialog.
            setCanceledOnBackPressed(false)
            setCanceledOnTouchOutside(false)
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.bottom_menu_animation)
            setAction { binding: AhzyDialogInterstitialAdBinding, dialog: Dialog? ->
                binding.url = imageUrl

                binding.setOnClickBack(View.OnClickListener {
                    dialog?.dismiss()
                })

                // The jump target comes from the ad option extra, not from imageUrl, and this one
                // map feeds both Umeng events and the web page address.
                val params = mapOf(AhzyEventConstants.PARAMS_URL to AdOptionUtil.extraValue(AhzyAdConstants.EXTRA_INTERACTIVE_AD_INTERSTITIAL_URL))

                // umeng statistics
                MobclickAgent.onEvent(this@InteractiveAdInterstitialTarget.activity, AhzyEventConstants.EVENT_INTERACTIVE_AD_INTERSTITIAL_SHOW, params)

                binding.setOnClickJump(View.OnClickListener {
                    MobclickAgent.onEvent(this@InteractiveAdInterstitialTarget.activity, AhzyEventConstants.EVENT_INTERACTIVE_AD_INTERSTITIAL_CLICK, params)
                    WebPageFragment.start(this@InteractiveAdInterstitialTarget.activity, params[AhzyEventConstants.PARAMS_URL] ?: "")

                    dialog?.dismiss()
                })
            }
        }.show(activity)
    }
}
