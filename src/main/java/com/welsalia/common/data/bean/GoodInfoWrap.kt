/*
 * Pairs a good with an observable selected flag, which starts false, for data-bound views.
 */
package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

data class GoodInfoWrap(val goodInfo: GoodInfo, val select: ObservableBoolean = ObservableBoolean(false))
