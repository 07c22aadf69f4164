/*
 * Shows a URL in a WebView, configured entirely from the fragment arguments that start writes.
 * onActivityCreated reads them to make the status bar translucent if asked, set the title and add
 * a tinted close button. It then enables JavaScript and DOM storage, ties the progress bar and
 * page title to a WebChromeClient and loads the URL. A back-press callback bound to the view
 * lifecycle steps back through web history first, and the WebView is destroyed with the view.
 */
package com.welsalia.common.module.web

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.data.constants.AhzyIntentConstants
import com.welsalia.common.databinding.AhzyFragmentWebPageBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * 网页：返回键先回退网页历史，needClose 时标题栏多一个直接关闭的按钮
 */
class WebPageFragment : BaseVMFragment<AhzyFragmentWebPageBinding, WebPageViewModel>() {

    companion object {
        fun start(
            any: Any,
            url: String,
            title: String? = null,
            needClose: Boolean = false,
            closeColor: Int? = null,
            needStatusBar: Boolean = true,
            needToolbar: Boolean = true
        ) {
            // The defaults here match the ones the fragment uses when it reads each argument back,
            // so leaving an argument out has the same effect as passing the default.
            IntentStarter.create(any)
                .withData(AhzyIntentConstants.INTENT_URL, url)
                .withData(AhzyIntentConstants.INTENT_TITLE, title)
                .withData(AhzyIntentConstants.INTENT_NEED_CLOSE, needClose)
                .withData(AhzyIntentConstants.INTENT_CLOSE_COLOR, closeColor)
                .withData(AhzyIntentConstants.INTENT_NEED_STATUS_BAR, needStatusBar)
                .withData(AhzyIntentConstants.INTENT_NEED_TOOLBAR, needToolbar)
                .startFragment(WebPageFragment::class.java)
        }
    }

    override val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<WebPageViewModel>()
    }

    /**
     * Null when no title was passed, which lets the page's own title fill the toolbar.
     */
    private val mTitle by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(AhzyIntentConstants.INTENT_TITLE) }

    /**
     * Falls back to true when there are no arguments or the flag is missing.
     */
    override fun isSupportToolbar(): Boolean = arguments?.getBoolean(AhzyIntentConstants.INTENT_NEED_TOOLBAR, true) ?: true

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = requireArguments()

        if (!arguments.getBoolean(AhzyIntentConstants.INTENT_NEED_STATUS_BAR, true)) {
            QMUIStatusBarHelper.translucent(activity)
        }

        mToolBar?.title = mTitle ?: ""
        if (arguments.getBoolean(AhzyIntentConstants.INTENT_NEED_CLOSE, false)) {
            // Read with the untyped get because the colour may be absent; a null colour leaves the
            // close text and the navigation icon in their default colours.
            @Suppress("DEPRECATION")
            val closeColor = arguments.get(AhzyIntentConstants.INTENT_CLOSE_COLOR) as Int?
            mToolBar?.addView(TextView(requireContext()).apply {
                text = "✕"
                textSize = 18f
                // setPadding takes raw pixels, not dp.
                setPadding(24, 0, 24, 0)
                closeColor?.let { setTextColor(it) }
                setOnClickListener { activity?.finish() }
            }, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT))
            closeColor?.let { mToolBar?.navigationIcon?.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
        }

        mViewBinding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
            // handing it to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    mViewBinding.progressBar.progress = newProgress
                    // The bar hides at 100 and shows again when the next load reports lower
                    // progress.
                    mViewBinding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // A title passed in always takes precedence over the page's title.
                    if (mTitle.isNullOrEmpty()) mToolBar?.title = title ?: ""
                }
            }
            loadUrl(arguments.getString(AhzyIntentConstants.INTENT_URL) ?: "")
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mViewBinding.webView.canGoBack()) {
                    mViewBinding.webView.goBack()
                } else {
                    // Disabled before the press is dispatched again, so onBackPressed reaches the
                    // next handler instead of coming back into this one.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    override fun onDestroyView() {
        mViewBinding.webView.destroy()
        super.onDestroyView()
    }
}
