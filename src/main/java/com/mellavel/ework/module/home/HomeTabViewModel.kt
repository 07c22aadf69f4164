/*
 * Empty view model for the home tab screen.
 */
package com.mellavel.ework.module.home

import android.app.Application
import com.mellavel.ework.module.base.MYBaseViewModel

class HomeTabViewModel(
    app: Application
) : MYBaseViewModel(app) {

}
