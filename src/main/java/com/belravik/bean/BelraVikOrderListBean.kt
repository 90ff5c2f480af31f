/*
 * Holds one recharge order: product title and prices, status code with its message, an extra
 * message, creation time and order number.
 */
package com.belravik.bean

/**
 * 充值订单；status: "wait" / "rec" / "error"
 */
class BelraVikOrderListBean {
    var title: String = ""
    var price: String = ""
    var old_price: String = ""
    var status_msg: String = ""
    var status: String = ""
    var api_msg: String = ""
    var createtime: String = ""
    var order_number: String = ""
}
