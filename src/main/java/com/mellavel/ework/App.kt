/*
 * Application entry point and source of the fixed values that IAhzyParamsProvider exposes.
 * Everything happens once, in onCreate, in the order shown, and the Koin definitions only run when
 * something first asks for them.
 */
package com.mellavel.ework

import com.mellavel.ework.di.AppModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.alipay.AlipayPlugin
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyConfig
import com.welsalia.common.AhzyLib
import com.welsalia.common.AhzyStatisticsHelper
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.net.AhzyRetrofitServiceProvider
import com.welsalia.share.SharePlugin
import com.welsalia.statistics.StatisticsConfig
import com.welsalia.statistics.StatisticsLib
import com.welsalia.wechatloginpay.WeChatLoginPayPlugin
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The app: starts Koin with the app's and the library's definitions, the library, its statistics
 * (interval upload, an earlier crash's exceptions once) and plug-ins, and hands a stored user's
 * token on to the request headers after a restart.
 */
class App : AhzyApplication(), IAhzyParamsProvider {

    /**
     * Overrides of IAhzyParamsProvider members, all fixed constants.
     */
    override val packetSha = "YOUR_PACKET_SHA"
    override val isDebug = false
    override val versionCode = 1

    override fun getTopOnAppId() = "YOUR_TOPON_APP_ID"

    override fun onCreate() {
        super.onCreate()
        // Koin starts first, so no get() in the modules works before this block; libraryModule is
        // already built because property initializers run at construction, before onCreate.
        startKoin {
            androidContext(this@App)
            modules(AppModule.viewModelModule, AppModule.netModule, libraryModule)
        }
        AhzyLib.init(AhzyConfig())
        StatisticsLib.init(this, StatisticsConfig(statisticsHelper = AhzyStatisticsHelper(this)))
        StatisticsLib.startGapUpload()
        // GlobalScope.launch runs on a background dispatcher, so onCreate does not wait for the
        // upload.
        GlobalScope.launch { StatisticsLib.uploadAllException() }
        // No stored user or no token leaves the headers unchanged.
        AhzySpHelper.getUser(this)?.token?.let { AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION] = it }
        AhzyLib.registerWeChatLoginPayPlugin(WeChatLoginPayPlugin(), WECHAT_APP_ID, WECHAT_APP_SECRET)
        AhzyLib.registerAlipayPlugin(AlipayPlugin())
        AhzyLib.registerSharePlugin(SharePlugin(), WECHAT_APP_ID, WECHAT_APP_SECRET, QQ_APP_ID, QQ_APP_SECRET)
    }

    private val libraryModule = module {
        // addLast puts the reflective Kotlin adapter after Moshi's built-in adapters, so it only
        // handles types they do not.
        single { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }
        // single: one instance per Koin start, created on first request.
        single { AhzyRetrofitServiceProvider().mainApi }
        // viewModel: a new instance per owner, with constructor arguments looked up by type among
        // the definitions.
        viewModel { FeedbackViewModel(get(), get()) }
        viewModel { WebPageViewModel(get()) }
        viewModel { AccountSettingViewModel(get()) }
    }

    companion object {
        /**
         * Compile-time constants passed to the plug-in registrations in onCreate.
         */
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        const val QQ_APP_SECRET = "YOUR_QQ_APP_SECRET"
    }
}
