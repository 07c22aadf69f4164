package com.welsalia.common

import android.app.Dialog
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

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

    /**
     * The dialog opens only once the image bitmap has loaded; the bitmap itself is unused, since
     * the layout binds imageUrl.
     */
    override fun onResourceReady(
        resource: Bitmap, transition: Transition<in Bitmap>?
    ) {
        CommonBindDialog<AhzyDialogInterstitialAdBinding>().apply {
            setLayout(R.layout.ahzy_dialog_interstitial_ad)
            // Back press and outside touches cannot close it, so the dialog closes only through
            // the back or jump handlers.
            setCanceledOnBackPressed(false)
            setCanceledOnTouchOutside(false)
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.bottom_menu_animation)
            setAction { binding: AhzyDialogInterstitialAdBinding, dialog: Dialog? ->
                binding.url = imageUrl

                binding.setOnClickBack(View.OnClickListener {
                    dialog?.dismiss()
                })

                // The jump target comes from the ad option extra value, not imageUrl; one map
                // serves both the show and click events.
                val params = mapOf("url" to AdOptionUtil.extraValue("interactive_ad_interstitial_url"))

                // umeng statistics
                MobclickAgent.onEvent(this@InteractiveAdInterstitialTarget.activity, "interactive_ad_interstitial_show", params)

                binding.setOnClickJump(View.OnClickListener {
                    MobclickAgent.onEvent(this@InteractiveAdInterstitialTarget.activity, "interactive_ad_interstitial_click", params)
                    // A missing url value opens the web page with an empty string.
                    WebPageFragment.start(this@InteractiveAdInterstitialTarget.activity, params["url"] ?: "")

                    dialog?.dismiss()
                })
            }
        }.show(activity)
    }
}
