package com.welvifen.message

/**
 * 描述：授权服务器返回结果
 */
data class WelviFenResultsBean(
    val errcode: Int = -1,
    val errmsg: String = "",
    val host: String = "",
    val txtno: String = "",
    val cmd: String = ""
)
