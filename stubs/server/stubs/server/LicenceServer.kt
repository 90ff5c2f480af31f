// A stand-in for the licence server (the real one can't be had): TCP on 127.0.0.1, com.welvifen's framing
// (4-byte big-endian length + UTF-8 JSON). It always refuses; no key, setting or request makes it pass.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

class LicenceServer(private val port: Int = 0) {
    @Volatile
    private var server: ServerSocket? = null

    /** Binds 127.0.0.1:port (0 = a free port) and returns the bound port. */
    fun start(): Int {
        val ss = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        server = ss
        thread(isDaemon = true, name = "LicenceServer-accept") {
            while (!ss.isClosed) {
                val s = try {
                    ss.accept()
                } catch (e: IOException) {
                    break
                }
                thread(isDaemon = true, name = "LicenceServer-conn") { serve(s) }
            }
        }
        return ss.localPort
    }

    fun stop() {
        server?.close()
        server = null
    }

    /** One framed request in, one framed refusal out, then close. */
    private fun serve(s: Socket) = s.use {
        try {
            it.soTimeout = 10_000
            val input = DataInputStream(it.getInputStream())
            val len = input.readInt()
            if (len !in 0..(1 shl 20)) return@use
            val body = ByteArray(len).also { b -> input.readFully(b) }
            val req = try {
                JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
            } catch (e: Exception) {
                JsonObject()
            }
            val reply = JsonObject().apply {
                addProperty("errcode", 403)
                addProperty("errmsg", "未授权：此软件没有授权")
                for (key in listOf("host", "txtno", "cmd")) {
                    addProperty(key, req.get(key)?.takeIf { v -> v.isJsonPrimitive }?.asString ?: "")
                }
            }
            val out = reply.toString().toByteArray(Charsets.UTF_8)
            DataOutputStream(it.getOutputStream()).run {
                writeInt(out.size)
                write(out)
                flush()
            }
        } catch (e: IOException) {
        }
    }

    companion object {
        /** Command line: `LicenceServer [port]` (default 9801); blocks. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = LicenceServer(args.firstOrNull()?.toInt() ?: 9801).start()
            println("licence stand-in (always refuses) on 127.0.0.1:$port")
            Thread.currentThread().join()
        }
    }
}
