package com.mellavel.ework.data.bean

/**
 * 重命名请求体
 */
data class RenameFileBean(
    val id: Int,
    val name: String
)
