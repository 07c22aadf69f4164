package com.welsalia.common.data.bean

/**
 * The newest version on the server. A forced update applies to versions from lowerLimit to
 * upperLimit; a recommended one is shown at most remindCount times a day.
 */
data class UpdateInfo(
    val versionCode: Int,
    val content: String? = null,
    val url: String? = null,
    val installPackageSwitch: Boolean = false,
    val forceStatus: Boolean = false,
    val lowerLimit: Int? = null,
    val upperLimit: Int? = null,
    val recommendStatus: Boolean = false,
    val remindCount: Int = 0,
    val tipsStatus: Boolean? = null
)
