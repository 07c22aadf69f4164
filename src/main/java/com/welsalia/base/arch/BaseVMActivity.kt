/*
 * Activity base that inflates its VB binding through invokeInflate in onCreate and shows the
 * binding's root.
 */
package com.welsalia.base.arch

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.invokeInflate

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var mViewBinding: VB

    abstract val mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = invokeInflate<VB>(this, layoutInflater, null)
        setContentView(mViewBinding.root)
    }
}
