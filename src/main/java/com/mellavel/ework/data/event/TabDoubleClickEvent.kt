/*
 * Immutable value holding one tab position; equality and hashing compare only that position.
 */
package com.mellavel.ework.data.event

data class TabDoubleClickEvent(val tabPosition: Int)
