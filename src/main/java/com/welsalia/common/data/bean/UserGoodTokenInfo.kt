package com.welsalia.common.data.bean

/**
 * Uses left of the goods bought by count.
 */
data class UserGoodTokenInfo(val remainCount: Int = 0)
