/*
 * Holds one KTV order with its shop and set meal as nested objects, which default to empty
 * instances rather than null.
 */
package com.zalrolio.bean

/**
 * KTV订单（api/zalrolio/orderlist）；status: "wait" / "pay" / "cancel" / "success" / "refunding"
 */
class KtvOrderListBean {
    var aroundshop: KtvOrderAroundShopBean = KtvOrderAroundShopBean()
    var setmeal: KtvOrderSetMealBean = KtvOrderSetMealBean()
    var createtime: String = ""
    var all_price: String = ""
    var status_text: String = ""
    var status: String = ""
}

/**
 * 订单门店
 */
class KtvOrderAroundShopBean {
    var ico: String = ""
    var name: String = ""
}

/**
 * 订单套餐
 */
class KtvOrderSetMealBean {
    var title: String = ""
}
