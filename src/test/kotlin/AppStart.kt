// The start command (`mvn -q test -Dtest=AppStart`): not a test. It does the host's part: starts the two stand-ins of
// stubs/server on free ports, saves their addresses, launches SplashActivity under Robolectric and prints what it shows.
import android.content.Context
import android.os.Looper
import android.widget.TextView
import cn.rongcloud.im.R
import com.splash.activity.SplashActivity
import com.utils.PreferenceHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.LicenceServer
import stubs.server.ShopServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStart {

    @Test
    fun start() {
        val shop = ShopServer(File("stubs/server/data"))
        val licence = LicenceServer()
        val port = shop.start()
        val lport = licence.start()
        println("shop back end on 127.0.0.1:$port, licence server on 127.0.0.1:$lport")
        try {
            val app = RuntimeEnvironment.getApplication()
            // Saved addresses override the string resource defaults read by getHomeUrl and
            // startCheck.
            PreferenceHelper.getInstance(app).put("homeUrl", "http://127.0.0.1:$port/")
            PreferenceHelper.getInstance(app).put("welviFenHost", "127.0.0.1")
            PreferenceHelper.getInstance(app).put("welviFenPort", "$lport")

            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val msg = activity.findViewById<TextView>(R.id.msgTextView)
            val texts = linkedSetOf(msg.text.toString())
            var next = shadowOf(activity).nextStartedActivity
            // Gives the licence answer at most 10 s.
            val end = System.currentTimeMillis() + 10_000
            // Wait for the licence answer: a next screen, or a message that is no longer a waiting status.
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                val text = msg.text.toString()
                texts.add(text)
                // Stops once the message is neither the loading text nor a licence-check status.
                if (text != "加载中…" && !text.endsWith("授权校验中…")) break
                Thread.sleep(50)
                next = shadowOf(activity).nextStartedActivity
            }
            // Checks once more in case the next screen started during the last idle.
            next = next ?: shadowOf(activity).nextStartedActivity
            texts.forEach { println("splash shows: $it") }
            println("latest toast: ${ShadowToast.getTextOfLatestToast() ?: "none"}")
            val prefs = app.getSharedPreferences("config", Context.MODE_PRIVATE).all
            listOf("pointLabel", "balanceLabel", "couponLabel", "classShowMode")
                .forEach { println("saved config $it = ${prefs[it]}") }
            println("next activity: ${next?.component?.className ?: "no next activity"}")
        } finally {
            licence.stop()
            shop.stop()
        }
    }
}
