/*
 * Configures three bottom tabs for AbstractTabBuild: unselected icons, selected icons, label
 * strings and fragment classes, plus the selected colour, content container and item layout. The
 * arrays are read by position, so index 0 is the home page, 1 documents and 2 mine; every array
 * must keep the same length and order.
 */
package com.mellavel.ework.tab

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.mellavel.ework.R
import com.mellavel.ework.module.document.DocumentFragment
import com.mellavel.ework.module.home_page.HomePageFragment
import com.mellavel.ework.module.mine.MineFragment
import com.welsalia.base.widget.tab.AbstractTabBuild
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * Both nullable arguments are forced with !!, so passing null throws NullPointerException at
 * construction.
 */
class HomeTabBuild(tabHost: StableFragmentTabHost?, fragmentManager: FragmentManager?, context: Context) :
    AbstractTabBuild(tabHost!!, fragmentManager!!, context) {
    override val tabSelectColor: Int = Color.parseColor("#FF2953FF")
    override val tabIcons: Array<Int> = arrayOf(
        R.drawable.tab_ic_home_page_unselect,
        R.drawable.tab_ic_file_unselect,
        R.drawable.tab_ic_mine_unselect
    )
    override val tabSelectIcons: Array<Int> = arrayOf(
        R.drawable.tab_ic_home_page_select,
        R.drawable.tab_ic_file_select,
        R.drawable.tab_ic_mine_select
    )
    override val tabTexts: Array<Int> = arrayOf(
        R.string.tab_home_page,
        R.string.tab_home_document,
        R.string.tab_home_mine,

        )

    /**
     * A getter, so each read builds a new array.
     */
    override val fragments: Array<Class<*>> get() {
        return arrayOf(HomePageFragment::class.java, DocumentFragment::class.java, MineFragment::class.java)
    }

    override val layContentId: Int get() {
        return R.id.tab_content
    }

    override val tabItemLayoutId: Int get() {
        return R.layout.layout_tab_item
    }
}
