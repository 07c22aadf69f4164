package com.mellavel.ework.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 模板实体类
 */
@Parcelize
data class Template(
    val id: Int?,
    val name: String?,
    val size: Int?,
    val sort: Int?,
    val type: String?,
    val url: String?,
    val pictureUrl: String?
) : Parcelable
