package com.welsalia.common.data.bean

/**
 * The merchant store an order is paid to; its name is sent with the order status queries.
 */
enum class StoreType {
    HCJ
}
