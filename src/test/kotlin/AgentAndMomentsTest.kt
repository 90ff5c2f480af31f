/*
 * UI tests for the account details screen and the moments copywriting screen. The first checks
 * that four rows load and that a refresh keeps four rows. It also checks that a forced load-more
 * ends its loading state. The second serves two categories and three items and checks that tapping
 * a category filters the list and highlights the title. It also checks that a late answer for an
 * earlier category does not replace the current list.
 */
import android.graphics.Color
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.EXACTLY
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telrozo.activity.WechatMomentsCopyWritingActivity
import com.welterex.activity.AgentAccountDetailsActivity
import org.junit.Assert.*
import org.junit.Test

class AgentAndMomentsTest : ShopTest() {
    @Test fun accountDetailsRefreshShowsFourRows() {
        val root = launch(AgentAccountDetailsActivity::class.java) { AgentAccountDetailsActivity.startActivity(it) }.window.decorView
        assertTrue(waitFor { rows(root, R.id.recyclerView) == 4 })
        assertEquals("账户明细", text(root, R.id.centerText))
        // The first row is expected to show an expense with a minus sign and two decimals.
        assertEquals("-¥30.00", text(root.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0), R.id.moneyTextView))
        val layout = root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        layout.autoRefresh()
        idle()
        assertEquals(4, rows(root, R.id.recyclerView))
        // a load-more gesture at the list end: its spinner stops
        SmartRefreshLayout::class.java.getDeclaredMethod("loadMore").apply { isAccessible = true }.invoke(layout)
        // mLoadingMore is a private field read by reflection; false means the load-more state
        // ended.
        assertFalse(SmartRefreshLayout::class.java.getDeclaredField("mLoadingMore").apply { isAccessible = true }.getBoolean(layout))
    }

    @Test fun momentsShowTheCheckedCategoryAndReloadOnTap() {
        serve("telrozo_classes.json" to """[{"id":"1","title":"A"},{"id":"2","title":"B"}]""",
            "telrozo_friends.json" to """[{"classId":"1","title":"a1","actualPrice":"9"},{"classId":"1","title":"a2"},{"classId":"2","title":"b1"}]""")
        val root = launch(WechatMomentsCopyWritingActivity::class.java) { WechatMomentsCopyWritingActivity.startActivity(it, "show", "文案") }.window.decorView
        val titles = root.findViewById<RecyclerView>(R.id.titleRecyclerView)
        fun tap(i: Int) = titles.run { // lay out first: a tap on a stale row is ignored
            measure(MeasureSpec.makeMeasureSpec(width, EXACTLY), MeasureSpec.makeMeasureSpec(height, EXACTLY))
            layout(left, top, right, bottom); getChildAt(i).performClick() }
        assertTrue(waitFor { rows(root, R.id.titleRecyclerView) == 2 && rows(root, R.id.recyclerView) == 2 })
        assertEquals("文案", text(root, R.id.centerText))
        val row = root.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        // Title and price are joined with a space here; the price "9" is expected with a ¥ prefix.
        assertEquals("a1 ¥9", text(row, R.id.commodityTitleText) + " " + text(row, R.id.commodityPriceText))
        tap(1)
        // Only b1 has classId 2, so one row remains.
        assertTrue(waitFor { rows(root, R.id.recyclerView) == 1 })
        // The checked title's text is expected to turn white.
        assertEquals(Color.WHITE, titles.getChildAt(1).findViewById<TextView>(R.id.titleTextView).currentTextColor)
        tap(0); tap(1) // the answer for A comes back after B was checked: dropped
        // One row means B's b1 is still shown; applying A's late answer would give two rows.
        assertTrue(waitFor { rows(root, R.id.recyclerView) == 1 })
    }
}
