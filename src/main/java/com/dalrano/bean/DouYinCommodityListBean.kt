/*
 * Holds a product as returned by several endpoints, with list, detail and live-room fields side by
 * side; a field missing from the reply keeps its empty-string default.
 */
package com.dalrano.bean

/**
 * 抖音商品（列表与直播间商品共用）
 */
class DouYinCommodityListBean {
    var product_id: String = ""
    var item_pic: String = ""
    var itemtitle: String = ""
    var end_price: String = ""
    var is_open_dycommission: String? = ""//"1" 显示分享赚
    var commission_balance: String = ""
    var sales: String = ""
    var shop_name: String = ""
    var itempic: String = ""
    var itemshorttitle: String = ""
    var itemendprice: String = ""
    var itemsale2: String = ""
    var cover: String = ""
    var title: String = ""
    var live_room_price: String = ""
}
