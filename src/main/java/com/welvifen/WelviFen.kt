/*
 * Runs one client socket connection whose frames are a 4-byte big-endian length followed by a
 * body. connect replaces the current Conn, silencing the old one, and runs the new Conn's loop on
 * a daemon thread. That loop connects, reports success, then reads frames until EOF or an error.
 * Writes queue on each Conn's single writer thread, and every listener event is posted to the main
 * looper. An atomic flag makes each Conn close only once.
 */
package com.welvifen

import android.os.Handler
import android.os.Looper
import com.welvifen.entity.OriginReadData
import com.welvifen.entity.SocketAddress
import com.welvifen.interfaces.conn.SocketActionListener
import java.io.DataInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 描述：socket客户端（单例）。报文 = 4字节大端长度头 + 包体；
 * 连接、读取在后台线程，写入在单独的写线程，回调一律投递到主线程。
 */
class WelviFen private constructor() {

    /**
     * Volatile, so calls from any thread see the Conn set by the latest connect.
     */
    @Volatile
    private var conn: Conn? = null

    /**
     * 连接；之前的连接静默关闭（不再回调）
     */
    fun connect(address: SocketAddress, listener: SocketActionListener) {
        val c = Conn(address, listener)
        synchronized(this) {
            // The silent close mutes the old Conn, so none of its late events reach a listener
            // after the swap.
            conn?.close(false)
            conn = c
        }
        Thread(c::loop, "WelviFen-${address.port}").apply { isDaemon = true }.start()
    }

    /**
     * 发送（异步写出，不阻塞调用线程）；从未连接时抛 IllegalStateException，已关闭时不写
     */
    fun upMessage(bytes: ByteArray) {
        (conn ?: throw IllegalStateException("not connected")).write(bytes)
    }

    /**
     * 断开；onSocketDisconnect 只回调一次
     */
    fun disconnect() {
        conn?.close(true)
    }

    private class Conn(val address: SocketAddress, val listener: SocketActionListener) {
        private val handler = Handler(Looper.getMainLooper())
        private val socket = Socket()
        private val writer = Executors.newSingleThreadExecutor { Thread(it, "WelviFen-writer").apply { isDaemon = true } }
        private val closed = AtomicBoolean(false)
        @Volatile
        private var muted = false

        private fun post(event: SocketActionListener.() -> Unit) {
            // muted is checked when the runnable runs on the main thread, so events already queued
            // before a silent close are dropped too.
            handler.post { if (!muted) listener.event() }
        }

        fun loop() {
            try {
                // An invalid port, such as the -1 that startCheck gives for an unreadable port,
                // throws here and is reported as a connect failure.
                socket.connect(InetSocketAddress(address.ip, address.port), CONNECT_TIMEOUT)
            } catch (e: Exception) {
                //连接失败（已被 close 的不再回调）
                if (closed.compareAndSet(false, true)) {
                    shutdown()
                    post { onSocketConnFail(address, false) }
                }
                return
            }
            // A close that happened during connect wins: the loop ends without reporting success.
            if (closed.get()) return
            post { onSocketConnSuccess(address) }
            try {
                val input = DataInputStream(socket.getInputStream())
                while (true) {
                    val head = ByteArray(4).also { input.readFully(it) }
                    val len = ByteBuffer.wrap(head).int
                    // Rejects negative lengths and bodies over 1,048,576 bytes; for example, head
                    // 00 00 01 00 gives 256 and is read, while FF FF FF FF gives -1 and closes the
                    // connection.
                    if (len !in 0..MAX_BODY) throw IOException("bad frame length $len")
                    val body = ByteArray(len).also { input.readFully(it) }
                    post { onSocketResponse(address, OriginReadData(head, body)) }
                }
            } catch (e: Exception) {
                //EOF 或读取出错
                close(true)
            }
        }

        fun write(bytes: ByteArray) {
            //已关闭的连接不再写出，断开已回调
            if (closed.get()) return
            try {
                writer.execute {
                    try {
                        socket.getOutputStream().apply { write(bytes); flush() }
                    } catch (e: Exception) {
                        close(true)
                    }
                }
            } catch (e: RejectedExecutionException) {
                //写线程已随关闭停止
            }
        }

        fun close(report: Boolean) {
            // The compare-and-set lets only the first caller, from any thread, shut down and
            // report; later calls return here.
            if (!closed.compareAndSet(false, true)) return
            if (!report) muted = true
            shutdown()
            if (report) post { onSocketDisconnect(address, false) }
        }

        private fun shutdown() {
            writer.shutdown()
            try {
                socket.close()
            } catch (e: IOException) {
            }
        }
    }

    companion object {
        private const val CONNECT_TIMEOUT = 5000
        private const val MAX_BODY = 1 shl 20
        private val instance = WelviFen()

        @JvmStatic
        fun getInstance(): WelviFen = instance
    }
}
