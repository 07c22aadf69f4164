package com.welsalia.alipay.bean

/**
 * The result map of PayTask.payV2: resultStatus 9000 is paid, memo tells why not.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo}"
}
