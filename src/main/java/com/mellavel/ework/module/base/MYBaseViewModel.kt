package com.mellavel.ework.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * vm基类
 */
open class MYBaseViewModel(app: Application) : AhzyViewModel(app) {
}
