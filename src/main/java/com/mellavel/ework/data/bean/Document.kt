package com.mellavel.ework.data.bean

/**
 * 文档实体类，modifyTime 为秒级时间戳，size 为字节数
 */
data class Document(
    val id: Int?,
    val name: String?,
    val type: String?,
    val url: String?,
    val size: Long?,
    val modifyTime: Long?
)
