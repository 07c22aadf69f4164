/*
 * Runs one-time app setup in a fixed order. It first sets up the main-process helpers, then forces
 * the light theme. Next it configures file and console logging through KLog. Last, it builds the
 * HTTP client on CoreFactory, which logs requests and reports failures through KLog.
 */
package com.rainy.base

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.rainy.core.manager.CoreFactory
import com.rainy.http.HttpConfig
import com.rainy.log.KLog
import com.rainy.log.mode.LogLevel

object BaseAhzy {

    fun init(application: Application, baseUrl: String) {
        // This uses the default flags, so the start callback makes the status bar transparent and
        // hides the action bar; only this step is skipped outside the main process.
        BaseMVVMManager.init(application)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        KLog.create(application)
            .setLogLevel(LogLevel.INFO)
            .setMaxFileSize(1)
            .setDiskLogEnable(true)
            .setConsoleLogEnable(true)
            .setPreFixName("rainy")
            .setTagPreName("RAINY_TAG")
            .setSingleFileLength(10)
            .init()
        HttpConfig.setBaseUrl(baseUrl)
            .setFactory(CoreFactory())
            .setReadTime(10)
            .setWriteTime(10)
            .setConnectTime(10)
            .addLogInterceptor {
                KLog.i(it)
            }
            .setErrorHandler {
                KLog.e("http failed:${it}")
            }
            .setDebug(true)
            .init(application)
    }

}
