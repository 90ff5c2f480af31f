/*
 * A second-level option paired with the isChecked flag the second-level adapter uses to style it.
 */
package com.ralvevio.bean

/**
 * 二级规格选项
 */
class SpecificationTwoBean {
    var name: String = ""
    var isChecked: Boolean = false
}
