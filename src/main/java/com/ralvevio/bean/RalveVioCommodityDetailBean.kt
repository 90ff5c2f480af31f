/*
 * Models the item detail response: display fields as strings, a first-level specification block
 * with its options, and related items reusing RalveVioItemBean. Prices, sales and freight arrive
 * as strings and are left for the screen to parse.
 */
package com.ralvevio.bean

/**
 * 商品详情（api/ralvevio/detail）
 */
class RalveVioCommodityDetailBean {
    var id: String = ""
    var master_image_type: String = ""//"video" 显示视频
    var title: String = ""
    var master_image_video: String = ""
    var master_image: String = ""
    var images: List<String> = arrayListOf()
    var price: String = ""
    var score: String = ""
    var exchange_balance: String = ""
    var balance: String = ""
    var old_price: String = "0"//转为数字，大于0才显示
    var sales: String = ""
    var content: String = ""//HTML
    var share_string: String = ""
    var pay_msg: String = ""
    var freight_type: String = ""
    var freight: String = ""
    /**
     * Starts as an empty block rather than null, with an empty name and list.
     */
    var specification: RalveVioCommodityDetailSpecificationBean = RalveVioCommodityDetailSpecificationBean()
    var relation_item: List<RalveVioItemBean> = arrayListOf()
    var open_confirm_msg: String = ""
    var confirm_msg: String = ""
}

/**
 * 一级规格：标题与规格列表
 */
class RalveVioCommodityDetailSpecificationBean {
    var name: String = ""
    var list: List<SpecificationListBean> = arrayListOf()
}
