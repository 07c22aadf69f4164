/*
 * Fragment base that inflates its VB binding through invokeInflate. Unless isSupportToolbar
 * returns false, it stacks a toolbar with a back arrow above the binding's root in a vertical
 * layout. The fragment is also a coroutine scope on the main dispatcher, which is cancelled when
 * the fragment is destroyed.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(),
    CoroutineScope by MainScope() {

    /**
     * The runtime class's simple name, so each subclass gets its own.
     */
    val TAG: String = javaClass.simpleName

    lateinit var mViewBinding: VB

    abstract val mViewModel: VM

    /**
     * The toolbar above the page content; null when [isSupportToolbar] is false.
     */
    var mToolBar: Toolbar? = null

    /**
     * When true the page content is shown below a toolbar with a back button.
     */
    open fun isSupportToolbar(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = invokeInflate<VB>(this, inflater, container)
        if (!isSupportToolbar()) {
            // Reset on every view creation so it never points at a toolbar from an earlier view.
            mToolBar = null
            return mViewBinding.root
        }
        val toolbar = Toolbar(inflater.context).apply {
            setNavigationIcon(R.drawable.base_ic_toolbar_back)
            setNavigationOnClickListener { onToolbarBackPress() }
        }
        mToolBar = toolbar
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                toolbar,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // A height of 0 with a weight of 1 makes the content fill all the space left below the
            // toolbar.
            addView(
                mViewBinding.root,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            )
        }
    }

    /**
     * Leaves the page as the system back key would.
     */
    open fun onToolbarBackPress() {
        activity?.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels this fragment's coroutines in onDestroy, not in onDestroyView, so they can still
        // run while the view is gone.
        cancel()
    }
}
