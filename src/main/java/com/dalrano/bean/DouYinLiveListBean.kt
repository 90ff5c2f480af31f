/*
 * Holds one live room: live flag, author picture, name and fan count, product categories, its
 * products and product count.
 */
package com.dalrano.bean

/**
 * 直播间
 */
class DouYinLiveListBean {
    var is_live: String? = ""//"1" 直播中
    var author_pic: String = ""
    var author_name: String = ""
    var fans_num: String = ""
    var product_category: List<String> = arrayListOf()
    var item_list: List<DouYinCommodityListBean> = arrayListOf()
    var item_num: String = ""
}
