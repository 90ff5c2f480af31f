/*
 * Travel item fields are all strings. show_end_time alone is nullable, and Kotlin's == against "1"
 * treats null as simply not equal.
 */
package com.travel.bean

/**
 * 出行商品；show_end_time 为 "1" 时显示倒计时
 */
class TravelCommodityListBean {
    var faceImg: String = ""
    var title: String = ""
    var show_end_time: String? = ""
    var endTime: String = ""
    var channelSaleAmount: String = ""
    var area: String = ""
    var distance: String = ""
    var shareText: String = ""
    var coupon_price: String = ""
    var price: String = ""
    var old_price: String = ""
}
