/*
 * Gives AhzyVipViewModel the goods group id for the current distribution channel and lets goods be
 * fetched without logging in.
 */
package com.mellavel.ework.module.mine.member

import android.app.Application
import com.mellavel.ework.data.net.MainApi
import com.welsalia.base.net.convert.TypeHelper
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

class MemberViewModel(app: Application, private val mainApi: MainApi) : AhzyVipViewModel(app) {
    interface ViewModelAction

    override val goodGroupId: String
        get() {
            // Each read builds a Moshi adapter for Map<String, String> from the Koin-injected
            // Moshi and parses a fixed JSON table of channel names to group ids. The result is not
            // cached.
            val map = KoinJavaComponent.inject<Moshi>(Moshi::class.java)
                .value.adapter<Map<String, String>>(
                    object : TypeHelper<Map<String, String>>() {}.getType()
                ).fromJson("{\"test\":\"1694966066410803201\", \"xiaomi\":\"1698884423136694274\", \"oppo\":\"1698884365565677569\", \"vivo\":\"1698883838970810370\", \"huawei\":\"1698884394556706818\", \"baidu\":\"1584721832446087170\", \"qq\":\"1698884329695989762\"}")!!
            // The key is the Umeng channel; a channel missing from the table makes the !! throw a
            // NullPointerException.
            return map[AhzyLib.getUmengChannel(app)]!!
        }

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    // 用户未登录，是否可以获取商品信息
    override fun goodInfoNeedLogin(): Boolean = false
}
