/*
 * A store with its name, address and distance, all as display strings.
 */
package com.travel.bean

/**
 * 可用门店
 */
class TravelShopListBean {
    var name: String = ""
    var address: String = ""
    var distance: String = ""
}
