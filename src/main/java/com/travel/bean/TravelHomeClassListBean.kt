/*
 * One category button with its image URL and label.
 */
package com.travel.bean

/**
 * 首页分类按钮
 */
class TravelHomeClassListBean {
    var img: String = ""
    var name: String = ""
}
