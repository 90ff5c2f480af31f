/*
 * Order row data. status_lab is display text, while order_status holds the code the listed values
 * describe.
 */
package com.travel.bean

/**
 * 出行订单（api/travel/orderlist）；order_status: "wait" / "use" / "success" / "cancel"
 */
class TravelOrderListBean {
    var faceImg: String = ""
    var title: String = ""
    var createtime: String = ""
    var subTitle: String = ""
    var balance: String = ""
    var old_price: String = ""
    var status_lab: String = ""
    var order_status: String = ""
}
