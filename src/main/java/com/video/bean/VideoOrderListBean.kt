/*
 * Holds the display fields of one video order, all defaulting to empty strings.
 */
package com.video.bean

/**
 * 视频订单
 */
class VideoOrderListBean {
    var order_id: String = ""
    var cover: String = ""
    var title: String = ""
    var price: String = ""
    var createtime: String = ""
    var balance_label: String = ""
}
