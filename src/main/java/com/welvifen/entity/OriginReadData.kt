package com.welvifen.entity

/**
 * 描述：收到的一帧原始数据（4字节长度头 + 包体）
 */
class OriginReadData(val headBytes: ByteArray, val bodyBytes: ByteArray) {

    /** 包体按 UTF-8 解码 */
    val bodyString: String
        get() = String(bodyBytes, Charsets.UTF_8)
}
