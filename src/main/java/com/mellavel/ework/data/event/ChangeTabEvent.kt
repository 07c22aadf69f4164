/*
 * Immutable value holding one tab position; two instances are equal when the positions match.
 */
package com.mellavel.ework.data.event

data class ChangeTabEvent(val tabPosition: Int)
