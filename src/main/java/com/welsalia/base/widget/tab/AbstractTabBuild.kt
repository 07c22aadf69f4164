/*
 * Builds a fragment tab host from subclass-supplied fragment classes, labels and icons, then keeps
 * tab icons in step with the selection. buildTab must run first: it adds one tab per fragment,
 * tagged with its index, and installs the default change listener. On each change, that listener
 * restyles the new and previous tabs using mPreTabIndex, the only state kept between changes. It
 * then forwards the change to any listener given to setOnTabChangeListener. The click listener
 * setup, color and drawable changes, and fragment lookup all index into the tabs built here.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.R

/**
 *
 * @param mContext 上下文对象
 * @param mInitTabIndex 进入页面的初始页面 从0开始计算
 */
abstract class AbstractTabBuild(
    var mTabHost: StableFragmentTabHost,
    var mFragmentManager: FragmentManager,
    var mContext: Context,
    var mInitTabIndex:Int = 0
) {
    /**
     * Starts at the initial index so that the first change restores the right tab.
     */
    private var mPreTabIndex = mInitTabIndex

    private var mOnTabChangeListener: TabHost.OnTabChangeListener? = null

    /**
     * Tab图标，需要和[fragments]一一对应
     */
    open val tabIcons: Array<Int>? = null

    /**
     * 选中时的Tab图标，需要和[fragments]一一对应，如果设置则必须设置[tabIcons]，否则应该为null
     */
    open val tabSelectIcons: Array<Int>? = null

    /**
     * Tab项Text
     */
    open val tabTexts: Array<Int>? = null

    /**
     * Tab填充的Fragment数组
     */
    abstract val fragments: Array<Class<*>>

    /**
     * 切换Fragment的LayoutId
     */
    abstract val layContentId: Int

    /**
     * When true, buildTab calls needKeepTabFragmentWhenLeave on the host after all tabs exist.
     */
    open val isNeedKeepTabFragmentWhenLeave: Boolean
        get() = false

    /**
     * 选中Tab项的图标颜色
     */
    abstract val tabSelectColor: Int

    /**
     * 构建TabView
     */
    fun buildTab() {
        mTabHost.setup(mTabHost.context, mFragmentManager, layContentId)
        // The fragments array sets the tab count; tabTexts and tabIcons are read at the same
        // index, so they must be at least as long.
        for (i in fragments.indices) {
            var tabView: View? = null
            if (tabTexts != null) {
                tabView = getTabView(
                    tabName = tabTexts!![i]
                )
            }
            if (tabIcons != null) {
                tabView = getTabView(
                    iconRes = tabIcons!![i]
                )
            }
            // Later assignments win: with both arrays the view shows text and icon; with one, the
            // other child is hidden; with neither, tabView stays null.
            if (tabTexts != null && tabIcons != null) {
                tabView = getTabView(
                    tabName = tabTexts!![i],
                    iconRes = tabIcons!![i]
                )
            }
            // The tag is the index as a string, the same string getTabFragment looks up.
            val tabSpec = mTabHost.newTabSpec(i.toString()).setIndicator(tabView)
            mTabHost.addTab(tabSpec, fragments[i], null)
        }
        mTabHost.tabWidget.let {
            it.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        }
        // Installed before tabIndex is set, so a non-zero start index can fire the listener once.
        mTabHost.setOnTabChangedListener(mDefaultOnTabChangeListener)
        tabIndex = mInitTabIndex
        // Applied explicitly with both indices equal, since selecting the tab that is already
        // current fires no change; only the start tab ends up marked.
        if(!tabSelectIcons.isNullOrEmpty()){
            changeTabDrawable(mInitTabIndex,mInitTabIndex)
        } else if(!tabIcons.isNullOrEmpty()) {
            changeTabColor(mInitTabIndex, mInitTabIndex)
        }

        if(isNeedKeepTabFragmentWhenLeave){
            mTabHost.needKeepTabFragmentWhenLeave()
        }
    }

    /**
     * 当前选中的Tab index
     */
    var tabIndex: Int
        get() = mTabHost.currentTab
        set(value) {
            mTabHost.currentTab = value
        }

    fun getTabCount(): Int = mTabHost.tabWidget.tabCount

    fun getTabFragment(tabIndex: Int): Fragment? {
        return mFragmentManager.findFragmentByTag(tabIndex.toString())
    }

    fun getTabView(
        tabName: Int? = null,
        iconRes: Int? = null
    ): View {
        // Inflated with no parent; the tab host attaches it as the indicator.
        val view = LayoutInflater.from(mContext).inflate(tabItemLayoutId, null)
        // A null name or null icon hides the matching child with GONE instead of leaving it empty.
        tabName?.let {
            val tvTabName = view.findViewById(R.id.tvTabText) as TextView
            tvTabName.setText(it)
        } ?: let {
            val tvTabName = view.findViewById(R.id.tvTabText) as TextView
            tvTabName.visibility = View.GONE
        }
        iconRes?.let {
            val tvTabImg = view.findViewById(R.id.ivTabIcon) as SimpleMenuItem
            tvTabImg.icon = ContextCompat.getDrawable(mContext, it)
        } ?: let {
            val tvTabImg = view.findViewById(R.id.ivTabIcon) as SimpleMenuItem
            tvTabImg.visibility = View.GONE
        }
        return view
    }

    /**
     * 自定义 Tab项 Layout 需要对应 ivTabIcon id 和 tvTabText id
     */
    open val tabItemLayoutId: Int
        get() = R.layout.base_layout_tab_item

    /**
     * A null listener leaves existing click handlers untouched; each click reports its index, then
     * selects that tab, which runs the change listener.
     */
    fun setOnTabClickListener(onTabClickListener: OnTabClickListener?) {
        if (onTabClickListener != null) {
            for (i in 0 until mTabHost.tabWidget.childCount) {
                mTabHost.tabWidget.getChildTabViewAt(i).setOnClickListener { v ->
                    onTabClickListener.onTabClick(v, i)
                    mTabHost.currentTab = i
                }
            }
        }
    }

    fun setOnTabChangeListener(onTabChangeListener: TabHost.OnTabChangeListener) {
        mOnTabChangeListener = onTabChangeListener
    }

    /**
     * 标签页改变事件，更新Tab图标后回调[mOnTabChangeListener]
     */
    private val mDefaultOnTabChangeListener: TabHost.OnTabChangeListener =
        TabHost.OnTabChangeListener {
            // Selected-icon arrays take precedence over tinting; switching from tab 0 to 2 gives
            // tab 2 its selected icon and tab 0 its normal icon.
            if(!tabSelectIcons.isNullOrEmpty()){
                changeTabDrawable(tabIndex, mPreTabIndex)
            }else if (tabIcons?.isNotEmpty() == true) {
                changeTabColor(tabIndex, mPreTabIndex)
            }
            mOnTabChangeListener?.onTabChanged(it)
            // Updated after the callbacks so that the next change knows which tab to reset.
            mPreTabIndex = tabIndex
        }

    interface OnTabClickListener {
        fun onTabClick(view: View?, index: Int)
    }

    fun changeTabColor(currentIndex: Int, preIndex: Int) {
        changeTabColorImpl(currentIndex, true)
        // The guard keeps a tab from being unmarked right after it is marked when both indices
        // match, as at startup.
        if (preIndex != currentIndex) {
            changeTabColorImpl(preIndex, false)
        }
    }

    fun changeTabColorImpl(index: Int, select: Boolean) {
        val tabItem = mTabHost.tabWidget.getChildTabViewAt(index)
            .findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        // Only the first compound drawable is tinted: the selected color, or null to clear the
        // tint.
        val drawable = tabItem.getCompoundDrawables()[0]
        if (select) {
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(tabSelectColor))
        } else {
            DrawableCompat.setTintList(drawable, null)
        }
    }

    /**
     * 改变Tab图标不同的图标
     */
    fun changeTabDrawable(currentIndex: Int, preIndex: Int) {
        changeTabDrawableImpl(currentIndex, true)
        if (preIndex != currentIndex) {
            changeTabDrawableImpl(preIndex, false)
        }
    }

    /**
     * 改变Tab的图标
     */
    fun changeTabDrawableImpl(index: Int, select: Boolean) {
        val tabItem = mTabHost.tabWidget.getChildTabViewAt(index)
            .findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        // Deselection reads tabIcons, so setting tabSelectIcons requires tabIcons of matching
        // length.
        val icon = if(select){tabSelectIcons!![index]}else{tabIcons!![index]}
        tabItem.setIcon(ContextCompat.getDrawable(mContext, icon))
    }
}
