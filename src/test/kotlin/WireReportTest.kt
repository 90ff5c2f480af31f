import cn.rongcloud.im.R
import com.telrozo.activity.WireReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WireReportTest : ShopTest() {
    @Test fun showsPagesOfReportsWithTheirTitle() {
        serve("telrozo_spiders.json" to """[{"picUrls":"","content":"a","type":"1","createTime":"t1"},
            {"picUrls":"","content":"b","type":"2","createTime":"t2"}]""")
        val activity = launch(WireReportActivity::class.java) { WireReportActivity.startActivity(it, "show", "线报") }
        val root = activity.window.decorView
        // Both records fit on the first page, since the server's default page size is 10.
        assertTrue(waitFor { rows(root, R.id.recyclerView) == 2 })
        assertEquals("线报", text(root, R.id.centerText))
    }
}
