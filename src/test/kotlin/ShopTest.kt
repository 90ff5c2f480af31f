// Test support: the shop stand-in on a free port over data files the test writes, the address preference,
// starting an activity the way the app's own startActivity does, and running the main looper until a condition holds.
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.PreferenceHelper
import org.junit.After
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ShopServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class ShopTest {
    /**
     * A fresh folder per test, so data files written by one test never reach another.
     */
    @get:Rule val dir = TemporaryFolder()
    private var shop: ShopServer? = null
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Writes the data files (file name to JSON) and starts the shop stand-in over them. */
    fun serve(vararg files: Pair<String, String>): ShopServer {
        // The server reads a file on every request, so tests may also write or replace files in
        // dir.root after serve() returns.
        files.forEach { (name, json) -> File(dir.root, name).writeText(json) }
        val server = ShopServer(dir.root)
        // start() binds a free port, so the address can only be put into the "homeUrl" preference
        // after it returns.
        PreferenceHelper.getInstance(app).put("homeUrl", "http://127.0.0.1:${server.start()}/")
        shop = server
        return server
    }

    /**
     * Stops the shop server even when a test failed. A LicenceServer started by a test is not
     * covered and needs its own stop.
     */
    @After fun stopShop() { shop?.stop() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [cond] holds, 5 s at most; returns whether it held. */
    fun waitFor(cond: () -> Boolean): Boolean {
        // Wall-clock limit. idle() only runs queued main-looper work, so the 20 ms sleep gives the
        // server's reply time to arrive between tries.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Calls the app's own start method from [from], then builds the activity from the intent it sent. */
    fun <T : Activity> launch(cls: Class<T>, from: Activity = host(), start: (Context) -> Unit): T {
        start(from)
        // The intent must have been started from this activity; an intent started from another
        // context is not seen here.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * -1 while the list has no adapter, so a wait for a count of 0 cannot pass before the list is
     * set up.
     */
    fun rows(root: View, id: Int) = root.findViewById<RecyclerView>(id).adapter?.itemCount ?: -1
    fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
}
