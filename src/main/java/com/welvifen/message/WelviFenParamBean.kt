/*
 * Holds the fields of an authorization request and packs them into one frame in the format
 * WelviFen reads: a big-endian length, then UTF-8 JSON.
 */
package com.welvifen.message

import org.json.JSONObject
import java.nio.ByteBuffer

/**
 * 描述：发给授权服务器的请求
 */
class WelviFenParamBean {
    var txtno: String = ""
    var cmd: String = ""
    var packname: String? = null
    var appname: String? = null
    var sha1: String = ""
    var os: String = ""
    var host: String = ""
    var ver: String = ""
    var appkey: String? = null

    /**
     * 打包：4字节大端长度头 + UTF-8 JSON
     */
    fun pack(): ByteArray {
        val body = JSONObject().apply {
            put("txtno", txtno)
            put("cmd", cmd)
            // JSONObject.NULL keeps the key present with a null value when the field is unset.
            put("packname", packname ?: JSONObject.NULL)
            put("appname", appname ?: JSONObject.NULL)
            put("sha1", sha1)
            put("os", os)
            put("host", host)
            put("ver", ver)
            put("appkey", appkey ?: JSONObject.NULL)
        }.toString().toByteArray(Charsets.UTF_8)
        // For example, a 20-byte body gives a 24-byte array starting 00 00 00 14.
        return ByteBuffer.allocate(4 + body.size).putInt(body.size).put(body).array()
    }
}
