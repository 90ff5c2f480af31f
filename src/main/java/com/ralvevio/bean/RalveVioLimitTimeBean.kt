/*
 * Holds the time and title of one flash-sale session.
 */
package com.ralvevio.bean

/**
 * 限时抢购场次
 */
class RalveVioLimitTimeBean {
    var time: String = ""
    var title: String = ""
}
