/*
 * Abstract view model for the VIP page. Subclasses name the goods group and whether fetching goods
 * needs sign-in, and it keeps the loaded list, the selected good and the pay channel as LiveData
 * for the fragment.
 */
package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.ktx.toast
import com.welsalia.base.toShowMsg
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel

/**
 * 会员购买页：商品列表、选中的商品与支付方式
 */
abstract class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    // 商品分组id
    abstract val goodGroupId: String

    // 用户未登录时获取商品信息是否需要登录
    open fun goodInfoNeedLogin(): Boolean = true

    val oGoodList = MutableLiveData<List<GoodInfoWrap>>()

    val oSelectGood = MutableLiveData<GoodInfoWrap>()

    val oPayChannel = MutableLiveData(PayChannel.WEPAY)

    /**
     * The first good of the list is selected.
     */
    fun loadGoodList() {
        execute {
            AhzyLib.getVipGoodList(goodGroupId, goodInfoNeedLogin()).map { GoodInfoWrap(it) }
        }.onSuccess {
            // A null result becomes an empty list. The first good, if any, is selected before the
            // list is published, so observers see the new list with a selection already set.
            val list = it.orEmpty()
            list.firstOrNull()?.let { first -> onSelectGood(first) }
            oGoodList.value = list
        }.onError {
            app.toast(it.toShowMsg() ?: "获取商品信息失败")
        }
    }

    /**
     * Clears the previous selection's flag before setting the new one, so at most one wrapper is
     * marked selected; choosing the same item again ends with it still selected.
     */
    fun onSelectGood(goodInfoWrap: GoodInfoWrap) {
        oSelectGood.value?.select?.set(false)
        goodInfoWrap.select.set(true)
        oSelectGood.value = goodInfoWrap
    }

    fun onClickSelectPayChannel(payChannel: PayChannel) {
        oPayChannel.value = payChannel
    }

    /**
     * Fetches the user from the server and stores it; [onFinish] runs whether or not that worked.
     */
    fun refreshUser(onFinish: () -> Unit) {
        execute {
            AhzyLib.queryUserInfo(app)
        }.onSuccess {
            onFinish()
        }.onError {
            onFinish()
        }
    }
}
