/*
 * Holds the title text of one tab, empty by default.
 */
package com.base.bean

/**
 * 标签页标题
 */
class CommonTabLayoutTitleBean {
    var titleName: String = ""
}
