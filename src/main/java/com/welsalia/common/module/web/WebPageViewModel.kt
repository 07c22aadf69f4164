package com.welsalia.common.module.web

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

class WebPageViewModel(app: Application) : AhzyViewModel(app)
