/*
 * Holds the title, current price and old price of one KTV product.
 */
package com.zalrolio.bean

/**
 * KTV商品
 */
class KtvCommodityListBean {
    var title: String = ""
    var price: String = ""
    var old_price: String = ""
}
