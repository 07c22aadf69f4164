/*
 * Base VIP purchase page. Subclasses supply the goods RecyclerView, item layout, binding variable
 * id, protocol TextView, URL and colour, and this class wires them together. On activity creation
 * it binds a CommonAdapter to oGoodList, builds the clickable protocol line and asks the view
 * model to load goods; tapping an item calls onSelectGood. pay() reads the selected good and the
 * pay channel from the view model, calls AhzyLib.pay, then refreshes the user before reporting,
 * and finishes the activity with RESULT_OK on success. VipResultLauncherLifecycleObserver lets the
 * opening screen receive that result as a Boolean.
 */
package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.ktx.toast
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.web.WebPageFragment

/**
 * 会员购买页
 * 商品列表通过 goodItemLayoutId 展示，item 的 viewModel 变量 id 为 goodItemBrId
 */
abstract class AhzyVipFragment<VB : ViewBinding, VM : AhzyVipViewModel> : BaseVMFragment<VB, VM>() {

    abstract val goodItemBrId: Int

    abstract val goodItemLayoutId: Int

    // 会员协议
    abstract val protocolTextView: TextView

    abstract val vipGoodRecyclerView: RecyclerView

    abstract val vipProtocolUrl: String

    abstract val vipProtocolColor: Int

    /**
     * Lazy, so it is built on first use in onActivityCreated, when the subclass's overridden ids
     * can be read; during base-class construction they would not yet be set. Every item uses
     * goodItemLayoutId, whatever the view type.
     */
    private val mGoodAdapter by lazy(LazyThreadSafetyMode.NONE) {
        object : CommonAdapter<GoodInfoWrap>(
            GoodInfoWrapItemCallback,
            goodItemBrId,
            onItemClickListener = object : OnItemClickListener<GoodInfoWrap> {
                override fun onItemClick(view: View, item: GoodInfoWrap, position: Int) {
                    mViewModel.onSelectGood(item)
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int = goodItemLayoutId
        }
    }

    /**
     * Overrides must call super, since the adapter, the list observer, the protocol text and the
     * first load are all set up here.
     */
    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        vipGoodRecyclerView.adapter = mGoodAdapter
        mViewModel.oGoodList.observe(viewLifecycleOwner) {
            mGoodAdapter.submitList(it)
        }

        initProtocol()

        mViewModel.loadGoodList()
    }

    private fun initProtocol() {
        val protocol = "《会员服务协议》"
        val text = SpannableStringBuilder("开通前请阅读").append(protocol)
        // The span covers only the protocol title at the end: the prefix is 6 characters and the
        // title 8, so the span runs from 14 - 8 = 6 to 14. It is drawn in vipProtocolColor with no
        // underline.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebPageFragment.start(this@AhzyVipFragment, vipProtocolUrl, "会员服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = vipProtocolColor
                ds.isUnderlineText = false
            }
        }, text.length - protocol.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolTextView.text = text
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        protocolTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 用选中的商品和支付方式支付，之后刷新用户信息；只有服务端确认已支付才算开通成功
     */
    fun pay() {
        val goodInfo = mViewModel.oSelectGood.value?.goodInfo
        if (goodInfo == null) {
            toast("请选择商品")
            return
        }
        // With no channel chosen, WEPAY is used; the price sent is the good's realPrice.
        val payChannel = mViewModel.oPayChannel.value ?: PayChannel.WEPAY

        AhzyLib.pay(requireActivity(), payChannel, goodInfo.id, goodInfo.realPrice) { success, _, msg ->
            mViewModel.refreshUser {
                if (success) {
                    toast("支付成功")
                    // The activity may be gone by the time this callback runs, hence the safe
                    // call.
                    activity?.run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    toast(if (msg.isNullOrEmpty()) "支付未完成" else msg)
                }
            }
        }
    }

    /**
     * Goods match by goodInfo.id, and contents compare the whole goodInfo with equals, so the
     * wrapper's select flag takes no part in the diff.
     */
    private object GoodInfoWrapItemCallback : DiffUtil.ItemCallback<GoodInfoWrap>() {
        override fun areItemsTheSame(oldItem: GoodInfoWrap, newItem: GoodInfoWrap): Boolean =
            oldItem.goodInfo.id == newItem.goodInfo.id

        override fun areContentsTheSame(oldItem: GoodInfoWrap, newItem: GoodInfoWrap): Boolean =
            oldItem.goodInfo == newItem.goodInfo
    }

    /**
     * 在打开会员页的页面 onActivityCreated 时加入 Lifecycle；会员页以 RESULT_OK 结束表示开通成功
     */
    class VipResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var launcher: ActivityResultLauncher<Intent>

        /**
         * One-shot: cleared once a result has been delivered.
         */
        var callback: ((Boolean) -> Unit)? = null

        override fun onCreate(owner: LifecycleOwner) {
            // The key includes this observer's hashCode, so separate observer instances normally
            // register under separate keys in the same registry.
            launcher = registry.register(
                "AhzyVipResult${hashCode()}",
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) {
                // Delivers true only for RESULT_OK; any other result code, such as a cancel, gives
                // false.
                callback?.invoke(it.resultCode == Activity.RESULT_OK)
                callback = null
            }
        }
    }
}
