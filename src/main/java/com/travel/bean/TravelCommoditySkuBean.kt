/*
 * A spec label with its local selectState flag, off by default.
 */
package com.travel.bean

/**
 * 商品规格标签
 */
class TravelCommoditySkuBean {
    var subTitle: String = ""
    var selectState: Boolean = false
}
