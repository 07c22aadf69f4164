/*
 * Bundles a numeric code, a list of Template entries and a message into one response value.
 */
package com.mellavel.ework.data.bean

 data class TemplateResponse (
    val code: Int,                       // 返回code
    val data: List<Template>,                  // 返回数据
    val msg: String                       // 返回消息
)
