package com.welsalia.common

import android.app.Application
import com.welsalia.base.util.DevicesIdUtils
import com.welsalia.common.net.AhzyApi
import com.welsalia.statistics.IStatisticsHelper
import com.welsalia.statistics.db.entity.StatisticsEntity
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Sends recorded statistics to the app's server; the Application hands it to StatisticsLib.init.
 * Entries carry the stored user's id, or the device id while nobody is signed in.
 */
class AhzyStatisticsHelper(private val app: Application) : IStatisticsHelper {

    override suspend fun upload(statisticsEntityList: List<StatisticsEntity>): Boolean = try {
        KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value.uploadStatistics(statisticsEntityList)
        true
    } catch (e: Exception) {
        Timber.d("upload statistics error: ${e.message}")
        false
    }

    override fun getUser(): String = AhzyLib.getUserInfo(app)?.id?.toString() ?: DevicesIdUtils.getDeviceId(app)

    override val versionCode: Int
        get() = (app as IAhzyParamsProvider).versionCode
}
