/*
 * Orders GoodInfo items by their sort value, lowest first, for sorting goods lists.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.GoodInfo

// 基于 GoodInfo sort 排序
class GoodListSortComparator : Comparator<GoodInfo> {
    override fun compare(o1: GoodInfo, o2: GoodInfo): Int {
        return compareValues(o1.sort, o2.sort)
    }

}
