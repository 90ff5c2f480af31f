/*
 * Gives empty default socket event handlers so a listener overrides only those it needs. WelviFen
 * calls only the OriginReadData form of onSocketResponse and passes false for isNeedReconnect in
 * both calls that take it.
 */
package com.welvifen.interfaces.conn

import com.welvifen.entity.OriginReadData
import com.welvifen.entity.SocketAddress

/**
 * 描述：socket事件回调（主线程），按需重写
 */
open class SocketActionListener {

    open fun onSocketConnSuccess(socketAddress: SocketAddress) {}

    open fun onSocketConnFail(socketAddress: SocketAddress, isNeedReconnect: Boolean) {}

    open fun onSocketDisconnect(socketAddress: SocketAddress, isNeedReconnect: Boolean) {}

    open fun onSocketResponse(socketAddress: SocketAddress, readData: String) {}

    open fun onSocketResponse(socketAddress: SocketAddress, originReadData: OriginReadData) {}
}
