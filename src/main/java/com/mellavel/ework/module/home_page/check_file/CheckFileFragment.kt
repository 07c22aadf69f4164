/*
 * Shows a remote web page in a WebView and, when the page finishes loading, passes it the token,
 * office type and file id through its JavaScript getParams function. The three values travel from
 * start as fragment arguments, go through Koin into CheckFileViewModel, and are read back from the
 * view model at load time. The WebView client cancels every navigation the page requests and logs
 * each resource it loads.
 */
package com.mellavel.ework.module.home_page.check_file

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mellavel.ework.data.constant.IntentConstants
import com.mellavel.ework.databinding.FragmentCheckFileBinding
import com.mellavel.ework.module.base.MYBaseFragment
import com.welsalia.base.util.IntentStarter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.json.JSONObject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class CheckFileFragment : MYBaseFragment<FragmentCheckFileBinding, CheckFileViewModel>(),
    CheckFileViewModel.ViewModelAction {

    /**
     * The fragment's arguments bundle is handed to Koin as the view model's Bundle parameter.
     */
    override val mViewModel: CheckFileViewModel by viewModel { parametersOf(arguments) }

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this fragment as the view model's callback target.
        mViewModel.setViewModelAction(this)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        mToolBar?.setTitle("")

        // 白色状态栏,字体黑色
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        // 沉浸状态栏
        QMUIStatusBarHelper.translucent(activity)

        // 开启 WebView 调试
        WebView.setWebContentsDebuggingEnabled(true)

        val settings = mViewBinding.webview.settings
        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            setDatabaseEnabled(true)
            allowFileAccessFromFileURLs = true
        }
        mViewBinding.webview.loadUrl("https://docs.example:36667/share/sjwd.html")
        mViewBinding.webview.webViewClient = object : WebViewClient() {

            // Returning true cancels the request, so link clicks never leave the loaded page.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return true
            }

            // 加载完成
            override fun onPageFinished(view: WebView?, url: String?) {
                // JSONObject.quote turns each value into a quoted, escaped JavaScript string. A
                // missing argument goes through toString as the text null, so a null token is
                // passed as getParams("null", …).
                mViewBinding.webview.loadUrl("javascript:getParams(${JSONObject.quote(mViewModel.token.toString())},${JSONObject.quote(mViewModel.officeType.toString())},${JSONObject.quote(mViewModel.fileId.toString())})")
                super.onPageFinished(view, url)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)

                Timber.d("onLoadResource, view: $view, url: $url")
            }
        }
    }

    /**
     * Exposed to the layout through the page binding variable; it defers to the base class's back
     * handling.
     */
    fun onClickBack() {
        onToolbarBackPress()
    }

    companion object {

        /**
         * Each value is stored under the IntentConstants key that CheckFileViewModel reads back.
         */
        fun start(any: Any, token: String, officeType: String, fileId: String) {
            IntentStarter
                .create(any)
                .withData(IntentConstants.TOKEN, token)
                .withData(IntentConstants.OFFICE_TYPE, officeType)
                .withData(IntentConstants.FILE_ID, fileId)
                .startFragment(CheckFileFragment::class.java)
        }
    }
}
