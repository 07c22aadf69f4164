/*
 * Activity that passes itself to WechatUtil.create when created, receiving WeChat login callbacks.
 */
package com.mellavel.ework.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WechatUtil

/**
 * 微信登录回调需要 其中的 的文件目录不能动
 */
class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatUtil.create(this)

    }
}
