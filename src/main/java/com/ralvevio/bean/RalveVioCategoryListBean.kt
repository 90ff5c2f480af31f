/*
 * Holds one category from the category list response, with children nesting the same type one
 * level down.
 */
package com.ralvevio.bean

/**
 * 商城分类（api/ralvevio/categorylist），children 为二级分类
 */
class RalveVioCategoryListBean {
    var id: String = ""
    var class_name: String = ""
    var smallimage_url: String = ""
    var isChecked: Boolean = false
    var children: List<RalveVioCategoryListBean> = arrayListOf()
}
