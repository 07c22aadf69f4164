package com.welsalia.topon.constants

/**
 * Keys used as map entries for user and payment attributes; the string values are the wire names,
 * so renaming them changes what is sent.
 */
object ServerConstants {

    const val CHANNEL = "channel" // 应用渠道
    const val SUB_CHANNEL = "sub_channel" // 子渠道
    const val USER_ID = "user_id" // ID
    const val SEGMENT_ID = "segment_id" // 分群ID
    const val GENDER = "gender" // 性别
    const val AGE = "age" // 年龄

    const val IAP_TIME = "iap_time" // 付费信息中的付费时刻
    const val IAP_AMOUNT = "iap_amount" // 付费信息中的付费金额
    const val IAP_CURRENCY = "iap_currency" // 付费信息中的币种
}
