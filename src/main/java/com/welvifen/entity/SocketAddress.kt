package com.welvifen.entity

/**
 * 描述：socket连接地址
 */
data class SocketAddress(val ip: String, val port: Int)
