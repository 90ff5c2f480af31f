/*
 * Holds a sub-category's name and small image, both with empty-string defaults.
 */
package com.ralvevio.bean

/**
 * 子分类
 */
class RalveVioChildrenBean {
    var class_name: String = ""
    var smallimage: String = ""
}
