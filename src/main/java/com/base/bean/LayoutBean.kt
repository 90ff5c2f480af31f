/*
 * Holds one button's image address and name, both empty by default.
 */
package com.base.bean

/**
 * 按钮：图标与名称
 */
class LayoutBean {
    var img: String = ""
    var btn_name: String = ""
}
