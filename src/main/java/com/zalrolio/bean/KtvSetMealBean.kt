/*
 * Holds one KTV set meal with its prices, content and selection state.
 */
package com.zalrolio.bean

/**
 * KTV套餐
 */
class KtvSetMealBean {
    var choiceState: Boolean = false
    var title: String = ""
    var price: String = ""
    var content: String = ""
    var old_price: String = ""
}
