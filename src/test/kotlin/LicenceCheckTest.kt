import com.http.*
import com.splash.bean.ConfigBean
import com.utils.PreferenceHelper
import com.utils.StringHelper
import com.welvifen.WelviFenHelper
import com.welvifen.message.WelviFenResultsBean
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import stubs.server.LicenceServer
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.net.ServerSocket
import kotlin.concurrent.thread

class LicenceCheckTest : ShopTest() {
    private val got = mutableListOf<Pair<Int, WelviFenResultsBean>>()

    private fun check(port: Int): Pair<Int, WelviFenResultsBean> {
        // The client takes host and port from these preference keys, so they must be written
        // before startCheck.
        PreferenceHelper.getInstance(app).run { put("welviFenHost", "127.0.0.1"); put("welviFenPort", "$port") }
        WelviFenHelper.startCheck(app) { c, b -> got.add(c to b) }
        Thread.sleep(200)
        assertTrue(waitFor { got.isNotEmpty() })
        Thread.sleep(200); idle()
        assertEquals(1, got.size)
        return got[0]
    }

    @Test fun replyReachesCallbackOnceThenDisconnects() {
        val lic = LicenceServer()
        try {
            val (code, bean) = check(lic.start())
            assertEquals(403, code)
            assertEquals(WelviFenResultsBean(403, "未授权：此软件没有授权", StringHelper.getHomeUrl(app), bean.txtno, "q"), bean)
            // txtno is a Unix time in seconds from the last minute, so it is checked by range and
            // copied from the reply into the expected bean.
            assertTrue(bean.txtno.toLong() in System.currentTimeMillis() / 1000 - 60..System.currentTimeMillis() / 1000)
        } finally { lic.stop() }
    }

    @Test fun notJsonReplyGivesMinusOneAfterOneRequest() {
        val ss = ServerSocket(0)
        var req: JSONObject? = null
        var closed = false
        thread {
            ss.accept().use {
                val input = DataInputStream(it.getInputStream())
                // Frames are a four-byte length followed by that many bytes. The request is read
                // this way and the three-byte non-JSON reply is sent the same way. A further read
                // that ends in EOF shows the client closed the connection.
                req = JSONObject(String(ByteArray(input.readInt()).also(input::readFully)))
                DataOutputStream(it.getOutputStream()).run { writeInt(3); write("<x>".toByteArray()); flush() }
                closed = try { input.readInt(); false } catch (e: EOFException) { true }
            }
        }
        try {
            assertEquals(-1, check(ss.localPort).first)
            assertTrue(waitFor { closed })
            // The request carried cmd "q", os "0" and the app's package name.
            assertEquals(listOf("q", "0", "cn.rongcloud.im"), listOf("cmd", "os", "packname").map { req!!.getString(it) })
        } finally { ss.close() }
    }

    @Test fun serverClosingAtOnceGivesMinusOneOnce() {
        val ss = ServerSocket(0)
        thread { ss.accept().close() }
        try { assertEquals(-1, check(ss.localPort).first) } finally { ss.close() }
    }

    @Test fun refusedConnectionGivesMinusOne() {
        // Opens and closes a socket only to get a port that nothing listens on.
        val port = ServerSocket(0).use { it.localPort }
        assertEquals(-1, check(port).first)
        var r: HttpResult<*>? = null
        // The HTTP helper also reports a refused connection with errcode -1.
        HttpHelper.post(app, "http://127.0.0.1:$port/api/config", mapOf(), ConfigBean::class.java,
            object : INetListenner<IBaseModel> { override fun onResult(result: IBaseModel?) { r = result as HttpResult<*> } })
        assertTrue(waitFor { r != null })
        assertEquals(-1, r!!.errcode)
    }
}
