/*
 * Hosts the app's main tab bar. After the activity is created, it makes the status bar
 * translucent, builds the tabs once through HomeTabBuild, starts an update check and registers
 * with EventBus. Other screens switch tabs by posting a ChangeTabEvent, which changeTab applies on
 * the main thread. A tap on the tab that is already selected is rebroadcast as a
 * TabDoubleClickEvent. The EventBus registration made in onActivityCreated is released in
 * onDestroy, so events reach this fragment only between those two callbacks.
 */
package com.mellavel.ework.module.home

import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import com.mellavel.ework.R
import com.mellavel.ework.data.event.ChangeTabEvent
import com.mellavel.ework.data.event.TabDoubleClickEvent
import com.mellavel.ework.databinding.FragmentTabHomeBinding
import com.mellavel.ework.module.base.MYBaseFragment
import com.mellavel.ework.tab.HomeTabBuild
import com.welsalia.base.util.IntentStarter
import com.welsalia.base.widget.tab.AbstractTabBuild
import com.welsalia.base.widget.tab.SimpleMenuItem
import com.welsalia.common.AhzyLib
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * @Description : 主界面 tab 页面
 */
class HomeTabFragment : MYBaseFragment<FragmentTabHomeBinding, HomeTabViewModel>() {

    /**
     * Created by initTab; once it is non-null, the tabs are not built again.
     */
    private var mHomeTabBuild: HomeTabBuild? = null
    /**
     * Overwritten with the tab host's current index on every tab change.
     */
    private var mPreTabIndex: Int = 0

    override val mViewModel: HomeTabViewModel by viewModel()

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 沉浸状态栏
        QMUIStatusBarHelper.translucent(activity)

        mViewBinding.lifecycleOwner = this

        initTab()

        // 检查更新
        viewLifecycleOwner.lifecycleScope.launch {
            AhzyLib.checkAppUpdate(requireActivity())
        }

        // Must happen before changeTab can receive events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        // The position indexes into the tab host, so a tabPosition of 1 selects the second tab.
        mViewBinding.tabhost.currentTab = changeTabEvent.tabPosition
    }

    private fun initTab() {
        // Skips building when the tabs already exist or no context is attached, because
        // HomeTabBuild needs requireContext.
        if (mHomeTabBuild == null && context != null) {
            mHomeTabBuild = HomeTabBuild(mViewBinding.tabhost, childFragmentManager, requireContext())
                .apply {
                    buildTab()
                    // 设置 tab 切换监听
                    setOnTabChangeListener { tabId ->
                        Timber.d("onTabChanged() called with: tabId = [$tabId]")
                        // 记录当前选中的 tab
                        mPreTabIndex = mViewBinding.tabhost.currentTab
                    }
                    // 设置tab点击监听
                    setOnTabClickListener(object : AbstractTabBuild.OnTabClickListener {
                        override fun onTabClick(view: View?, index: Int) {
                            // Clicking the index that is already current counts as a repeat tap,
                            // so tapping tab 0 while tab 0 is shown posts TabDoubleClickEvent(0).
                            if (mViewBinding.tabhost.currentTab == index) {
                                EventBus.getDefault().post(TabDoubleClickEvent(index))
                            }
                        }
                    })
                }
        }
    }

    /**
     * 修改tab的icon和字体颜色
     */
    private fun changeTabColor(currentIndex: Int, preIndex: Int) {
        changeTabColorImpl(currentIndex, true)
        if (preIndex != currentIndex) {
            changeTabColorImpl(preIndex, false)
        }
    }

    private fun changeTabColorImpl(index: Int, select: Boolean) {
        val tabItem = (mViewBinding.tabhost.tabWidget.getChildTabViewAt(index)
            .findViewById<SimpleMenuItem>(R.id.ivTabIcon))
        val drawable = tabItem.compoundDrawables[0]
        if (select) {
            DrawableCompat.setTint(
                drawable, resources.getColor(R.color.teal_700)
            )
        } else {
            @Suppress("DEPRECATION")
            DrawableCompat.setTintList(drawable, null)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {

        /**
         * Opens this fragment through IntentStarter from the given caller, with no extras.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(HomeTabFragment::class.java)
        }
    }
}
