/*
 * Statistics settings, each with a default except statisticsHelper, which must be given. The
 * @IntRange bounds are lint checks only, and nothing here rejects out-of-range values at runtime.
 */
package com.welsalia.statistics

import androidx.annotation.IntRange

data class StatisticsConfig(

    /**
     * 上报间隔
     */
    @IntRange(from = 1)
    val gapMillSeconds: Long = 60L * 1000L,

    /**
     * 单次上报最大数量
     */
    @IntRange(from = 1, to = 200)
    val maxCountOfUpload: Int = 100,

    /**
     * 数据库最大容量
     */
    @IntRange(from = 1)
    val maxCountOfLive: Int = 1000,

    /**
     * 是否需要在发生崩溃后关闭当前运行的所有Activity
     */
    val isNeedCloseActivityWhenCrash: Boolean = true,

    /**
     * 是否需要采集设备信息
     */
    val isNeedDeviceInfo: Boolean = false,

    val statisticsHelper: IStatisticsHelper,
)
