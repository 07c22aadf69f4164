/*
 * Activity that passes itself to WechatUtil.create when created, serving as the WeChat payment
 * entry.
 */
package com.mellavel.ework.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WechatUtil

/**
 * 微信支付 这里开发者注意。路径包名一定要一模一样。
 */
class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatUtil.create(this)
    }
}
