/*
 * Shows the signed-in account's nickname and avatar and signs the user out after a confirmation
 * dialog. The fragment registers itself as the view model's ViewModelAction and draws oUser with
 * Glide whenever it changes. Logout runs in the view model, which calls onLogoutSuccess on
 * success, and that closes the hosting activity.
 */
package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyFragmentAccountSettingBinding
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * 账号管理：展示当前账号，退出登录
 */
class AccountSettingFragment : BaseVMFragment<AhzyFragmentAccountSettingBinding, AccountSettingViewModel>(),
    AccountSettingViewModel.ViewModelAction {

    companion object {
        /**
         * Any launch source that IntentStarter.create accepts can open this page.
         */
        fun start(any: Any) {
            IntentStarter
                .create(any)
                .startFragment(AccountSettingFragment::class.java)
        }
    }

    override val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AccountSettingViewModel>()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered before the logout button is wired; until this runs, a finished logout would
        // find no target and the page would stay open.
        mViewModel.setViewModelAction(this)
        mToolBar?.title = "账号管理"

        // A null user, as after logout, shows the not-signed-in label and the default avatar,
        // which Glide also uses as placeholder and on load errors.
        mViewModel.oUser.observe(viewLifecycleOwner) { user ->
            mViewBinding.tvNickname.text = user?.nickName ?: "未登录"
            Glide.with(this)
                .load(user?.avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.mine_ic_avatar_default)
                .error(R.drawable.mine_ic_avatar_default)
                .into(mViewBinding.ivAvatar)
        }

        mViewBinding.tvLogout.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.ahzy_logout_confirm)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { _, _ -> mViewModel.logout() }
                .show()
        }
    }

    override fun onLogoutSuccess() {
        activity?.finish()
    }
}
