/*
 * Serializable order-confirmation data holding the item, its commodity list, payment and freight
 * text, and the chosen specification.
 */
package com.ralvevio.bean

import java.io.Serializable
import java.util.ArrayList

data class RalveVioConfirmOrderBean(
    var itemId: String = "",
    var commodityList: ArrayList<RalveVioItemBean> = ArrayList(),
    var pay_msg: String = "",
    var freight_type: String = "",
    var specificationId:String = "",
    var specificationValue:String = "",
): Serializable
