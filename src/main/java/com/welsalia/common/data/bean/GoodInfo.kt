package com.welsalia.common.data.bean

/**
 * A good on sale; only goods with displaySwitch true are offered, ordered by sort.
 */
data class GoodInfo(
    val id: Long,
    val name: String? = null,
    val realPrice: Double,
    val originalPrice: Double? = null,
    val discountPrice: Double? = null,
    val angleCopy: String? = null,
    val bottomCopy: String? = null,
    val displaySwitch: Boolean? = null,
    val sort: Int? = null
)
