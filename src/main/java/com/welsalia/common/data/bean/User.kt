package com.welsalia.common.data.bean

/**
 * The signed-in user; mStatus is the VIP state and expireTime its end. The token comes with the
 * login answer, not with the user info, and is kept locally.
 */
data class User(
    val id: Long? = null,
    val packetId: Long? = null,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val mStatus: Boolean = false,
    val expireTime: String? = null,
    var token: String? = null
)
