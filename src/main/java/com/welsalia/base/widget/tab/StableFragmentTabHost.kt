package com.welsalia.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A TabHost whose tabs are fragments, shown in the container given to [setup], as
 * androidx.fragment.app.FragmentTabHost does. A tab left is detached, or only hidden once
 * [needKeepTabFragmentWhenLeave] is called, so that its view and state stay.
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    private class TabInfo(val tag: String, val clss: Class<*>, val args: Bundle?) {
        var fragment: Fragment? = null
    }

    private class DummyTabFactory(private val context: Context) : TabHost.TabContentFactory {
        override fun createTabContent(tag: String?): View {
            val view = View(context)
            view.minimumWidth = 0
            view.minimumHeight = 0
            return view
        }
    }

    private val mTabs = ArrayList<TabInfo>()
    private lateinit var mContext: Context
    private lateinit var mFragmentManager: FragmentManager
    private var mContainerId = 0
    private var mOnTabChangeListener: TabHost.OnTabChangeListener? = null
    private var mLastTab: TabInfo? = null
    private var mAttached = false
    private var mKeepTabFragmentWhenLeave = false

    init {
        super.setOnTabChangedListener(this)
    }

    /**
     * @param containerId id of the FrameLayout that shows the tab fragments
     */
    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        ensureHierarchy(context)
        super.setup()
        mContext = context
        mFragmentManager = manager
        mContainerId = containerId

        // The host needs an id to save and restore its state.
        if (id == View.NO_ID) {
            id = android.R.id.tabhost
        }
    }

    /**
     * From now on a tab left is hidden instead of detached.
     */
    fun needKeepTabFragmentWhenLeave() {
        mKeepTabFragmentWhenLeave = true
    }

    fun addTab(tabSpec: TabHost.TabSpec, clss: Class<*>, args: Bundle?) {
        tabSpec.setContent(DummyTabFactory(mContext))
        val tag = tabSpec.tag
        val info = TabInfo(tag, clss, args)

        if (mAttached) {
            // A fragment already there for this tab must not show until its tab is chosen.
            info.fragment = mFragmentManager.findFragmentByTag(tag)
            info.fragment?.let {
                if (!it.isDetached) {
                    mFragmentManager.beginTransaction().apply { leave(this, it) }.commitAllowingStateLoss()
                }
            }
        }

        mTabs.add(info)
        addTab(tabSpec)
    }

    override fun setOnTabChangedListener(l: TabHost.OnTabChangeListener?) {
        mOnTabChangeListener = l
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val currentTag = currentTabTag

        // Fragments restored by the fragment manager are brought in line with the current tab.
        var ft: FragmentTransaction? = null
        for (tab in mTabs) {
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag)
            val fragment = tab.fragment ?: continue
            if (fragment.isDetached) continue
            if (tab.tag == currentTag) {
                mLastTab = tab
                if (fragment.isHidden) {
                    ft = (ft ?: mFragmentManager.beginTransaction()).show(fragment)
                }
            } else if (!fragment.isHidden || !mKeepTabFragmentWhenLeave) {
                ft = ft ?: mFragmentManager.beginTransaction()
                leave(ft, fragment)
            }
        }

        mAttached = true
        ft = doTabChanged(currentTag, ft)
        if (ft != null) {
            ft.commitAllowingStateLoss()
            mFragmentManager.executePendingTransactions()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAttached = false
    }

    override fun onTabChanged(tabId: String?) {
        if (mAttached) {
            doTabChanged(tabId, null)?.commitAllowingStateLoss()
        }
        mOnTabChangeListener?.onTabChanged(tabId)
    }

    private fun leave(ft: FragmentTransaction, fragment: Fragment) {
        if (mKeepTabFragmentWhenLeave) {
            ft.hide(fragment)
        } else {
            ft.detach(fragment)
        }
    }

    private fun doTabChanged(tag: String?, transaction: FragmentTransaction?): FragmentTransaction? {
        val newTab = mTabs.firstOrNull { it.tag == tag }
        if (mLastTab === newTab) {
            return transaction
        }
        val ft = transaction ?: mFragmentManager.beginTransaction()
        mLastTab?.fragment?.let { leave(ft, it) }

        if (newTab != null) {
            val fragment = newTab.fragment
            if (fragment == null) {
                val created = mFragmentManager.fragmentFactory.instantiate(mContext.classLoader, newTab.clss.name)
                created.arguments = newTab.args
                ft.add(mContainerId, created, newTab.tag)
                newTab.fragment = created
            } else {
                if (fragment.isDetached) ft.attach(fragment)
                if (fragment.isHidden) ft.show(fragment)
            }
        }
        mLastTab = newTab
        return ft
    }

    /**
     * Adds the tab widget, and the tabcontent frame the TabHost needs, where the layout has none.
     * The fragments' container may lie outside this view: the fragment manager looks it up.
     */
    private fun ensureHierarchy(context: Context) {
        if (findViewById<View>(android.R.id.tabs) == null) {
            val ll = LinearLayout(context)
            ll.orientation = LinearLayout.VERTICAL
            addView(ll, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            val tw = TabWidget(context)
            tw.id = android.R.id.tabs
            tw.orientation = TabWidget.HORIZONTAL
            ll.addView(tw, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f))

            if (findViewById<View>(android.R.id.tabcontent) == null) {
                val tabContent = FrameLayout(context)
                tabContent.id = android.R.id.tabcontent
                ll.addView(tabContent, LinearLayout.LayoutParams(0, 0, 0f))
            }
        }
    }
}
