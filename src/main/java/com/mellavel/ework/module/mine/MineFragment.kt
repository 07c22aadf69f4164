/*
 * Profile page built on AhzyMineFragment that adds a route to the membership page and copies a
 * support address when contact is tapped. onActivityCreated registers the fragment with the view
 * model and fills the binding's viewModel, page and lifecycleOwner before setting the status bar
 * to light mode.
 */
package com.mellavel.ework.module.mine

import android.os.Bundle
import android.view.View
import com.mellavel.ework.databinding.FragmentMineBinding
import com.mellavel.ework.module.mine.member.MemberFragment
import com.welsalia.base.ktx.longToast
import com.welsalia.base.util.DeviceUtil
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.module.mine.AhzyMineFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>(), MineViewModel.ViewModelAction {

    companion object {
        fun start(any: Any) {
            IntentStarter
                .create(any)
                .startFragment(MineFragment::class.java)
        }
    }

    override val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MineViewModel>()
    }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.setViewModelAction(this)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this

        mToolBar?.title = ""

        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    /**
     * Overrides the base page's buy hook; here it opens MemberFragment, with this fragment as the
     * start source.
     */
    override fun gotoBuyVip() {
        MemberFragment.start(this)
    }

    override fun onClickContact(view: View) {
        // Copies the support address after the base handler runs, so it is on the clipboard
        // whatever that handler copied before.
        super.onClickContact(view)
        DeviceUtil.copyToClipboard("support@mail.example", requireContext())
        // The long toast tells the user that the address is now on the clipboard.
        longToast("已复制邮箱地址")
    }
}
