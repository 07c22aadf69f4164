/*
 * Extends AhzyMineViewModel and keeps a reference to the page as a ViewModelAction, which
 * MineFragment sets through setViewModelAction once its activity is created.
 */
package com.mellavel.ework.module.mine

import android.app.Application
import com.mellavel.ework.data.net.MainApi
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application, private val mainApi: MainApi) : AhzyMineViewModel(app) {
    interface ViewModelAction

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }
}
