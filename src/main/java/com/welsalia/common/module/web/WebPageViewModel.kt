/*
 * Declares a view model that adds no state or behaviour to BaseViewModel.
 */
package com.welsalia.common.module.web

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

class WebPageViewModel(app: Application) : BaseViewModel(app)
