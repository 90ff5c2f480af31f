import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.rongcloud.im.R
import cn.jpush.android.api.JPushInterface
import com.login.utils.ConfigHelper
import com.main.activity.MainActivity
import com.obrovex.BtnTabGroupSlideFragment
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.splash.activity.SplashActivity
import com.telrozo.activity.WireReportActivity
import com.telrozo.adapter.ViewPagerAdapter
import com.utils.PreferenceHelper
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.LicenceServer
import java.io.File

class StartTest : ShopTest() {
    @Test fun splashSavesConfigStartsPushAndStopsAtRefusal() {
        serve("config.json" to """{"client_point_label":"分","class_show_mode":"line2"}""")
        val lic = LicenceServer()
        PreferenceHelper.getInstance(app).run { put("welviFenHost", "127.0.0.1"); put("welviFenPort", "${lic.start()}") }
        try {
            val a = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val refusal = "未授权：此软件没有授权"
            assertTrue(waitFor { a.findViewById<TextView>(R.id.msgTextView).text == refusal })
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
            assertEquals("分", PreferenceHelper.getInstance(app).getString("pointLabel"))
            assertEquals(2, ConfigHelper.getClassShowMode(app))
            assertNotEquals("", JPushInterface.getRegistrationID(app))
            assertNull(shadowOf(a).nextStartedActivity)
            assertFalse(a.isFinishing)
        } finally { lic.stop() }
    }

    /**
     * Gives buttons b1 to bn, of which only b3 has type wire_report.
     */
    private fun btns(n: Int) = (1..n).joinToString(",") { """{"type":"${if (it == 3) "wire_report" else "x"}","btn_name":"b$it"}""" }
    private fun home(n: Int): View {
        File(dir.root, "home_layout.json").writeText("""[{"type":"btn_group","type_arg":{"line":"1","line_btn":"2","control":[${btns(n)}]}}]""")
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var f: BtnTabGroupSlideFragment? = null
        assertTrue(waitFor { f = a.supportFragmentManager.fragments.firstOrNull { it is BtnTabGroupSlideFragment } as? BtnTabGroupSlideFragment; f?.view != null })
        assertEquals(listOf("首页", "分类", "购物车"), (0..2).map { a.findViewById<QMUITabSegment>(R.id.tabLayout).getTab(it).text.toString() })
        return f!!.requireView()
    }

    @Test fun homeShowsTabsAndPagesOfButtonsThatOpenTheirScreen() {
        serve()
        assertEquals(View.GONE, home(2).findViewById<View>(R.id.magicIndicator).visibility)
        val root = home(3)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.magicIndicator).visibility)
        val pager = root.findViewById<ViewPager>(R.id.viewPager)
        // The second page starts with b3, since b1 and b2 fill the first page, so item 0 there is
        // the wire_report button.
        val page2 = (pager.adapter as ViewPagerAdapter).gridPagerList!![1] as GridView
        pager.setCurrentItem(1, false)
        page2.performItemClick(page2, 0, 0)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WireReportActivity::class.java.name, next.component?.className)
        assertEquals("b3", next.getStringExtra("title"))
    }
}
