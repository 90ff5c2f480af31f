/*
 * A category tab. isChecked is overwritten by the fragment after loading, so any value in the
 * response is replaced.
 */
package com.telrozo.bean

/**
 * 文案类别（api/telrozo/itemclass）
 */
class ItemClassBean {
    var id: String = ""
    var title: String = ""
    var isChecked: Boolean = false
}
