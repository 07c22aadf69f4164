/*
 * Feedback form that mirrors the content and phone fields into the view model's LiveData and
 * submits through it. The view model reports success through onSubmitSuccess, which closes the
 * activity.
 */
package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.databinding.AhzyFragmentFeedbackBinding
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * 意见反馈
 */
class FeedbackFragment : BaseVMFragment<AhzyFragmentFeedbackBinding, FeedbackViewModel>(), FeedbackViewModel.ViewModelAction {

    companion object {
        fun start(any: Any) {
            IntentStarter
                .create(any)
                .startFragment(FeedbackFragment::class.java)
        }
    }

    override val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FeedbackViewModel>()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.setViewModelAction(this)
        mToolBar?.title = "意见反馈"

        mViewBinding.run {
            // Each field is filled from the view model before its listener is attached, so a
            // recreated view keeps the typed text and the initial setText is not written back; a
            // null Editable is stored as an empty string.
            etContent.setText(mViewModel.oContent.value)
            etContent.doAfterTextChanged { mViewModel.oContent.value = it?.toString() ?: "" }
            etPhone.setText(mViewModel.oPhone.value)
            etPhone.doAfterTextChanged { mViewModel.oPhone.value = it?.toString() ?: "" }
            tvSubmit.setOnClickListener { mViewModel.onClickSubmit(it) }
        }
    }

    override fun onSubmitSuccess() {
        activity?.finish()
    }
}
