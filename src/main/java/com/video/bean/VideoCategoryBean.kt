/*
 * Holds one video category, whether it is checked, and its nested sub-categories.
 */
package com.video.bean

/**
 * 视频分类，children 为子分类
 */
class VideoCategoryBean {
    var id: String = ""
    var name: String = ""
    var isChecked: Boolean = false
    var children: MutableList<VideoCategoryBean> = arrayListOf()
}
