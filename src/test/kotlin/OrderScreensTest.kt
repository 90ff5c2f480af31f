/*
 * Checks the KTV and travel order lists: which buttons each order status gets, how the travel tabs
 * filter orders by status, and whether a returned activity result reloads a list. Rewriting a
 * served order file changes what the next load returns. result starts an activity for result and
 * at once delivers RESULT_OK back to the screen, which is the event that makes it reload.
 */
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.rongcloud.im.R
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.travel.activity.TravelOrderActivity
import com.travel.bean.TravelOrderListBean
import com.travel.fragment.TravelOrderFragment
import com.zalrolio.activity.KtvOrderActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The tall screen lets each list lay out all of its rows, since buttons reads only the list's
 * attached children.
 */
@Config(qualifiers = "h2000dp")
class OrderScreensTest : ShopTest() {
    private fun buttons(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.map {
        (if (it.findViewById<View>(R.id.cancelTextView).visibility == View.VISIBLE) text(it, R.id.cancelTextView) else "") + "|" + text(it, R.id.confirmTextView)
    }
    private fun result(a: Activity) = Intent("r").let { a.startActivityForResult(it, 1); shadowOf(a).receiveResult(it, Activity.RESULT_OK, null) }

    @Test fun ktvOrdersShowButtonsByStatusAndReloadOnResult() {
        serve("ktv_orders.json" to """[{"status":"wait"},{"status":"pay"},{"status":"refunding"}]""")
        val a = launch(KtvOrderActivity::class.java) { KtvOrderActivity.startActivity(it) }
        val root = a.window.decorView
        assertTrue(waitFor { rows(root, R.id.recyclerView) == 3 })
        assertEquals("订单列表", text(root, R.id.centerText))
        // Status wait gets cancel and pay, pay gets refund and use, and refunding gets only the
        // details button.
        assertEquals(listOf("取消订单|立即支付", "申请退款|立即使用", "|订单详情"), buttons(root.findViewById(R.id.recyclerView)))
        File(dir.root, "ktv_orders.json").writeText("""[{"status":"pay"}]""")
        result(a)
        assertTrue(waitFor { rows(root, R.id.recyclerView) == 1 })
    }

    @Test fun travelTabsSendTheirStatusAndTheSelectedTabGetsTheResult() {
        val file = """[{"order_status":"wait"},{"order_status":"use"},{"order_status":"success"},{"order_status":"cancel"}]"""
        serve("travel_orders.json" to file)
        val a = launch(TravelOrderActivity::class.java) { TravelOrderActivity.startActivity(it) }
        val pager = a.findViewById<ViewPager>(R.id.viewPager)
        // Takes tab i's fragment from the pager adapter and reads that fragment's own list.
        fun list(i: Int) = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(i).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun shown() = (0 until 5).map { i -> pager.adapter!!.getPageTitle(i).toString() + "=" + (list(i).adapter as com.travel.adapter.TravelOrderAdapter).data.joinToString { it.order_status } }
        // The first tab holds every order; each other tab holds one status.
        val want = listOf("全部=wait, use, success, cancel", "待支付=wait", "待使用=use", "已完成=success", "取消/退款=cancel")
        assertTrue(waitFor { shown() == want })
        assertEquals(listOf("取消订单|立即支付", "申请退款|立即使用", "|订单详情", "|订单详情"), buttons(list(0)))
        // After this rewrite, two orders have status "use".
        File(dir.root, "travel_orders.json").writeText(file.replace("wait", "use"))
        a.findViewById<QMUITabSegment>(R.id.tabLayout).selectTab(2)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the tab animation
        result(a)
        // Only the selected third tab reloads on the result: it reaches two rows while the first
        // tab still shows the old data.
        assertTrue(waitFor { list(2).adapter!!.itemCount == 2 })
        assertEquals(want[0], shown()[0])
    }
}
