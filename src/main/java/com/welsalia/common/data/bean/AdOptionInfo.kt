package com.welsalia.common.data.bean

/**
 * Ad switches of the app. appStatus is AUDITING or ONLINE; each status of an AdOp is "1" for
 * shown and "0" for hidden.
 */
data class AdOptionInfo(
    val appStatus: String? = null,
    val adOpList: List<AdOp>? = null,
    val adExtraVos: List<AdExtraVo>? = null
) {
    data class AdOp(
        val operation: String,
        val auditStatus: String? = null,
        val memberStatus: String? = null,
        val onlineStatus: String? = null,
        val numValue: Int? = null
    )

    data class AdExtraVo(val adSource: String, val adUrl: String? = null)
}
