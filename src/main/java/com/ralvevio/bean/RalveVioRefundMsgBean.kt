/*
 * Holds one refund reason as a single title string.
 */
package com.ralvevio.bean

/**
 * 退款原因
 */
class RalveVioRefundMsgBean {
    var title: String = ""
}
