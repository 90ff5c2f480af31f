/*
 * Holds one recharge product with prices, purchase count and a selection flag.
 */
package com.belravik.bean

/**
 * 充值商品
 */
class BelraVikDetailBean {
    var isChecked: Boolean = false
    var backimage: String = ""
    var title: String = ""
    var price: String = ""
    var old_price: String = ""
    var buy_num: String = ""
}
