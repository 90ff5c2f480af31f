/*
 * A first-level option carries its own price fields, old price, freight and confirm message, plus
 * a nested SpecificationSecondBean. The second-level values inside it are plain strings, not
 * beans. isChecked is the flag the first-level adapter reads.
 */
package com.ralvevio.bean

/**
 * 一级规格项，second 为其二级规格
 */
class SpecificationListBean {
    var id: String = ""
    var name: String = ""
    var isChecked: Boolean = false
    var image_url: String = ""
    var price: String = ""
    var score: String = ""
    var exchange_balance: String = ""
    var balance: String = ""
    var old_price: String = ""
    var confirm_msg: String = ""
    var freight: String = ""
    var freight_type: String = ""
    var second: SpecificationSecondBean = SpecificationSecondBean()
}

/**
 * 二级规格：标题与取值
 */
class SpecificationSecondBean {
    var name: String = ""
    var list: List<String> = arrayListOf()
}
