/*
 * Contract for WeChat customer service: init with app id, corp id and secret, then a suspend call
 * reports success or a Throwable.
 */
package com.welsalia.common.plugin

import android.content.Context

/**
 * 微信客服相关
 */
interface IWeChatCustomerServicePlugin {
    /**
     * 初始化微信客服分流（微信AppId）
     */
    fun init(wechatAppId: String, wechatCorpId: String, wechatScopeIdSecret: String)

    suspend fun startCustomerService(
        context: Context,
        successCallback: () -> Unit,
        failCallback: (throwable: Throwable) -> Unit
    )
}
