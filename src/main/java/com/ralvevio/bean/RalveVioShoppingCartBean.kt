/*
 * Cart entry state read by the cart adapter. Quantity starts at 1 and selection starts off.
 */
package com.ralvevio.bean

/**
 * 购物车条目：标题、是否选中、数量
 */
class RalveVioShoppingCartBean {
    var title: String = ""
    var choiceState: Boolean = false
    var commodityNumber: Int = 1
}
