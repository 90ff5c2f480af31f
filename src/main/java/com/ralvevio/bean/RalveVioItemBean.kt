/*
 * Serializable item record shared by the item list, related items and order confirmation, which
 * lets it be put into an Intent or Bundle. Every field is a string defaulting to empty.
 */
package com.ralvevio.bean

import java.io.Serializable

/**
 * 商城商品（api/ralvevio/itemlist、详情关联商品、确认订单的商品）
 */
class RalveVioItemBean : Serializable {
    var id: String = ""
    var category: String = ""//分类id
    var title: String = ""
    var master_image: String = ""
    var price: String = ""
    var score: String = ""
    var exchange_balance: String = ""
    var balance: String = ""
    var freight: String = ""
    var freight_type: String = ""
    var share_string: String = ""
}
