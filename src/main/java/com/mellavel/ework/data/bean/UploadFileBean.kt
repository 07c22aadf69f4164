/*
 * Pairs a File with a type string as one value.
 */
package com.mellavel.ework.data.bean

import java.io.File

data class UploadFileBean(
    val file: File,
    val type: String
)
