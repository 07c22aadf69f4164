/*
 * Holds an optional ViewModelAction that the page registers through setViewModelAction, and
 * receives mainApi alongside the Application at construction.
 */
package com.mellavel.ework.module.home_page.qq_course

import android.app.Application
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.base.MYBaseViewModel

class QQCourseViewModel(app: Application,private val mainApi: MainApi) : MYBaseViewModel(app) {

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }


    interface ViewModelAction {
    }


}
