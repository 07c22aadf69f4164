/*
 * Reply shape for a document list; data entries may be null.
 */
package com.mellavel.ework.data.bean

data class DocumentResponse(
    val code: Int,                       // 返回code
    val data: List<Document?>,           // 返回数据
    val msg: String                      // 返回消息
)
