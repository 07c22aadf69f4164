/*
 * Reads the token, office type and file id from the arguments bundle that CheckFileFragment.start
 * filled, and keeps the fragment as its ViewModelAction.
 */
package com.mellavel.ework.module.home_page.check_file

import android.app.Application
import android.os.Bundle
import com.mellavel.ework.data.constant.IntentConstants
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.base.MYBaseViewModel

class CheckFileViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle) :
    MYBaseViewModel(app) {

    /**
     * getString returns null for a missing key, so each of these values is nullable.
     */
    val token = bundle.getString(IntentConstants.TOKEN)
    val officeType = bundle.getString(IntentConstants.OFFICE_TYPE)
    val fileId = bundle.getString(IntentConstants.FILE_ID)

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    interface ViewModelAction {

    }
}
