/*
 * Holds one product from the AI search results; as a Serializable it can travel whole in an Intent
 * or Bundle.
 */
package com.viewmodel.bean

import java.io.Serializable

/**
 * AI搜索结果商品；share_show 为 1 时显示返现，item_url 为商品链接
 */
class AiSearchBean : Serializable {
    var master_image: String = ""
    var item_type: String = ""
    var title: String = ""
    var end_price: String = ""
    var old_price: String = ""
    var coupon_price: String = ""
    var share_show: Int = 0
    var share_string: String = ""
    var item_url: String = ""
}
