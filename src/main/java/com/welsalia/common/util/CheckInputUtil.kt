package com.welsalia.common.util

object CheckInputUtil {

    private val PHONE_NUM = Regex("^1[3-9]\\d{9}$")

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    fun checkPhoneNum(phone: String?): Boolean = phone != null && PHONE_NUM.matches(phone)
}
