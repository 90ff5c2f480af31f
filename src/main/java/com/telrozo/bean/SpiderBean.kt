/*
 * One feed entry. type is nullable, unlike the other fields, so readers must allow for null.
 */
package com.telrozo.bean

/**
 * 线报（api/telrozo/spiderlist）；type: "1" / "2" 平台
 */
class SpiderBean {
    var picUrls: String = ""
    var content: String = ""
    var type: String? = ""
    var createTime: String = ""
}
