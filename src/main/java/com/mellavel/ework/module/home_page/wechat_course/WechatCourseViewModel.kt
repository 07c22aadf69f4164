/*
 * Holds a reference to the page through the empty ViewModelAction interface, which
 * WechatCourseFragment sets by calling setViewModelAction once its activity is created.
 */
package com.mellavel.ework.module.home_page.wechat_course

import android.app.Application
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.base.MYBaseViewModel

class WechatCourseViewModel(app: Application, private val mainApi: MainApi) : MYBaseViewModel(app) {
    interface ViewModelAction
    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }
}
