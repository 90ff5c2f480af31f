/*
 * Checks the dialog that SearchContentHelper.searchContent opens. It shows the given text and four
 * platform titles in order. A tap on the second row passes type "2" to the callback and closes the
 * dialog. In a second dialog, opened without text, the cancel control closes it without calling
 * back.
 */
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.search.utils.SearchContentHelper
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.wc0712.weic.R as W

class SearchContentTest : ShopTest() {
    @Test fun dialogShowsTextAndPlatformsATapReturnsTypeCancelCloses() {
        val h = host()
        var type = ""
        SearchContentHelper.searchContent(h, "手机") { type = it }
        val d = ShadowDialog.getLatestDialog()
        // Measuring and laying out the list makes it create its row views, which childCount and
        // getChildAt then read.
        val list = d.findViewById<RecyclerView>(W.id.recyclerView).apply { measure(1000, 1000); layout(0, 0, 1000, 1000) }
        assertEquals("手机", d.findViewById<TextView>(W.id.contentTextView).text.toString())
        assertEquals(listOf("淘宝/天猫", "京东", "拼多多", "苏宁易购"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(W.id.titleTextView).text.toString() })
        list.getChildAt(1).performClick()
        assertEquals("2", type)
        assertFalse(d.isShowing)
        SearchContentHelper.searchContent(h) { type = it }
        val d2 = ShadowDialog.getLatestDialog()
        assertEquals(4, d2.findViewById<RecyclerView>(W.id.recyclerView).adapter!!.itemCount)
        d2.findViewById<android.view.View>(cn.rongcloud.im.R.id.cancelImageLayout).performClick()
        assertFalse(d2.isShowing)
        assertEquals("2", type)
    }
}
