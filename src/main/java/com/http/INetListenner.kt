/*
 * Receives one network result; HttpHelper calls it on the main thread.
 */
package com.http

/**
 * 网络回调（主线程）
 */
interface INetListenner<T> {
    fun onResult(result: T?)
}
