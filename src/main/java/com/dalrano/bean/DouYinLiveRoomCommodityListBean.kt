/*
 * Holds one live room product: cover image, title and live room price.
 */
package com.dalrano.bean

/**
 * 直播间商品
 */
class DouYinLiveRoomCommodityListBean {
    var cover: String = ""
    var title: String = ""
    var live_room_price: String = ""
}
