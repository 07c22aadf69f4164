/*
 * Pairs a Document with an observable flag layouts can watch.
 */
package com.mellavel.ework.data.bean

import androidx.databinding.ObservableBoolean

/**
 * 文档列表项，select 表示该项的操作菜单是否展开
 */
class DocumentInfoWrap(val document: Document) {
    val select = ObservableBoolean(false)
}
