/*
 * Membership purchase page that gives AhzyVipFragment its layout hooks: the goods list, its item
 * layout and binding variable, and the protocol text, link and colour. After the base setup in
 * onActivityCreated, it binds itself and the view model to the layout, makes the status bar light
 * and translucent, and fills a three-image banner. Taps on a payment channel go to the view model,
 * and the pay button calls the base pay().
 */
package com.mellavel.ework.module.mine.member

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.ework.BR
import com.mellavel.ework.R
import com.mellavel.ework.common.ListHelper
import com.mellavel.ework.data.constant.AdConstants
import com.mellavel.ework.databinding.FragmentMemberBinding
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.to.aboomy.pager2banner.IndicatorView
import com.to.aboomy.pager2banner.ScaleInTransformer
import org.koin.android.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class MemberFragment : AhzyVipFragment<FragmentMemberBinding, MemberViewModel>(), MemberViewModel.ViewModelAction {

    companion object {
        fun start(any: Any) {
            IntentStarter
                .create(any)
                .startFragment(MemberFragment::class.java)
        }
    }

    override val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MemberViewModel>()
    }

    /**
     * This binding variable id is used for every goods item, so item_good must declare a viewModel
     * variable.
     */
    override val goodItemBrId: Int
        get() = BR.viewModel

    override val goodItemLayoutId: Int
        get() = R.layout.item_good

    override val protocolTextView: TextView
        get() = mViewBinding.protocol

    override val vipGoodRecyclerView: RecyclerView
        get() = mViewBinding.priceRecyclerView

    /**
     * Looks up the protocol link by the app's Umeng channel; a channel with no entry gives an
     * empty string.
     */
    override val vipProtocolUrl: String
        get() = AdConstants.SERVICE_PROTOCOL[AhzyLib.getUmengChannel(requireContext())] ?: ""

    /**
     * Opaque black, written as #AARRGGBB.
     */
    override val vipProtocolColor: Int
        get() = Color.parseColor("#FF000000")

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.setViewModelAction(this)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this

        mToolBar?.title = ""

        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        QMUIStatusBarHelper.translucent(activity)

        initBanner()
    }

    fun onClickBack() {
        onToolbarBackPress()
    }

    fun initBanner() {
        // Both indicator colours are transparent, so the dots stay hidden even though the
        // indicator is attached.
        val indicator: IndicatorView = IndicatorView(requireContext())
            .setIndicatorColor(Color.TRANSPARENT)
            .setIndicatorSelectorColor(Color.TRANSPARENT)
            .setIndicatorSelectedRatio(2f)

        // Drawable resource ids; each one becomes the Int item that is bound into banner_item.
        val bannerList = listOf(
            R.drawable.member_banner_1,
            R.drawable.member_banner_2,
            R.drawable.member_banner_3,
        )

        // The banner items bind to the same variable as the goods items, so banner_item must
        // declare it.
        val bannerAdapter = object : CommonAdapter<Int>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            onItemClickListener = object : OnItemClickListener<Int> {
                // Banner items are display only
                override fun onItemClick(view: View, item: Int, position: Int) {
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.banner_item
        }
        bannerAdapter.submitList(bannerList)

        // The transformer goes on the inner ViewPager2 and is set before the indicator and adapter
        // are attached to the banner.
        mViewBinding.banner.viewPager2.setPageTransformer(ScaleInTransformer())
        mViewBinding.banner.setIndicator(indicator).setAdapter(bannerAdapter)
    }

    fun onClickWechatPay() {
        // Passes the chosen channel to the view model. Payment itself starts only from onClickPay,
        // through the base pay().
        mViewModel.onClickSelectPayChannel(PayChannel.WEPAY)
    }

    fun onClickAlipayPay() {
        mViewModel.onClickSelectPayChannel(PayChannel.ALIPAY)
    }

    fun onClickPay() {
        pay()
    }
}
