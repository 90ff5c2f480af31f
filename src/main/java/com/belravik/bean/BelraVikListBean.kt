/*
 * Holds one recharge list product: background image, title, price and old price.
 */
package com.belravik.bean

/**
 * 充值列表商品
 */
class BelraVikListBean {
    var backimage: String = ""
    var title: String = ""
    var price: String = ""
    var old_price: String = ""
}
