package com.mellavel.ework.module.home_page.check_file

import android.app.Application
import android.os.Bundle
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.base.MYBaseViewModel

class CheckFileViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle) :
    MYBaseViewModel(app) {

    val token = bundle.getString("token")
    val officeType = bundle.getString("officeType")
    val fileId = bundle.getString("fileId")

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    interface ViewModelAction {

    }
}
