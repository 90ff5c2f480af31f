/*
 * Holds one category entry: image address, category name and tip text.
 */
package com.belravik.bean

/**
 * 全部分类
 */
class BelraVikAllClassBean {
    var img: String = ""
    var class_name: String = ""
    var tips: String = ""
}
