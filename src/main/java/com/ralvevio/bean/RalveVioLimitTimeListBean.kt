/*
 * Flash-sale item. Stock and sales default to "0" rather than empty, which parses as a number.
 */
package com.ralvevio.bean

/**
 * 限时抢购商品；stock、sales 为数字文本
 */
class RalveVioLimitTimeListBean {
    var master_image: String = ""
    var title: String = ""
    var stock: String = "0"
    var sales: String = "0"
    var limit_price: String = ""
    var price: String = ""
}
