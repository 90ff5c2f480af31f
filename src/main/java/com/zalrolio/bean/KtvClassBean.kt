/*
 * Holds one KTV filter option's title and whether it is selected.
 */
package com.zalrolio.bean

/**
 * KTV筛选条件
 */
class KtvClassBean {
    var title: String = ""
    var choiceState: Boolean = false
}
