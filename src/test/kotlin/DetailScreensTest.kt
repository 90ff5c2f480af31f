/*
 * Opens three detail-style screens with given data and checks what they show and where their
 * buttons lead. ai starts the AI search result screen straight from an AiSearchBean. The DouYin
 * detail and video list screens load from served JSON, so they are polled with waitFor until the
 * data appears. Image loading is checked through the Glide target tag stored on the image view.
 */
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.dalrano.activity.DouYinCommodityDetailActivity
import com.main.activity.AiSearchActivity
import com.video.activity.VideoListActivity
import com.viewmodel.bean.AiSearchBean
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DetailScreensTest : ShopTest() {
    /**
     * The tag's string form contains the requested URL among other text, so the tests use contains
     * rather than equality.
     */
    private fun image(v: View) = v.findViewById<ImageView>(R.id.commodityImageView).getTag(R.id.glide_custom_view_target_tag).toString()
    private fun ai(show: Int, url: String) = launch(AiSearchActivity::class.java) {
        AiSearchActivity.startActivity(it, AiSearchBean().apply { master_image = "http://i/m.png"; title = "杯"; end_price = "9.9"
            // share_show decides whether the return-money text is shown: 1 shows it and 0 hides
            // it.
            old_price = "19.9"; coupon_price = "5"; share_show = show; share_string = "返1元"; item_url = url })
    }

    @Test fun aiSearchShowsTheBeanAndConfirmOpensTheLink() {
        val a = ai(1, "http://shop/x")
        val root = a.window.decorView
        assertTrue(image(root).contains("http://i/m.png"))
        assertEquals(listOf("杯", "¥9.9", "¥19.9", "券5", "返1元"), listOf(R.id.commodityTitleView, R.id.commodityPriceView,
            R.id.commodityOldPrice, R.id.commodityCouponPrice, R.id.returnMoneyView).map { text(root, it) })
        a.findViewById<View>(R.id.confirmTextView).performClick()
        // Confirm sends an ACTION_VIEW intent with item_url as its data and finishes the screen.
        val sent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://shop/x", sent.action to sent.dataString)
        assertTrue(a.isFinishing)
    }

    @Test fun aiSearchHidesReturnMoneyRefusesAnEmptyLinkAndCancelFinishes() {
        // With an empty item_url, confirm shows a toast and keeps the screen open; only cancel
        // finishes it.
        val a = ai(0, "")
        assertEquals(View.GONE, a.findViewById<View>(R.id.returnMoneyView).visibility)
        a.findViewById<View>(R.id.confirmTextView).performClick()
        assertEquals("链接为空", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        a.findViewById<View>(R.id.cancelTextView).performClick()
        assertTrue(a.isFinishing)
    }

    @Test fun douYinDetailShowsTheItemOrTheError() {
        // The item's only image URL is item_pic, with itempic empty, and the screen is expected to
        // load item_pic.
        serve("dalrano_items.json" to """[{"product_id":"7","item_pic":"http://i/p.png","itempic":"","itemtitle":"杯","itemendprice":"9.9","shop_name":"店"}]""")
        val root = launch(DouYinCommodityDetailActivity::class.java) { DouYinCommodityDetailActivity.startActivity(it, "7") }.window.decorView
        assertTrue(waitFor { text(root, R.id.commodityTitleText) == "杯" })
        assertEquals("¥9.9 店", text(root, R.id.commodityPriceText) + " " + text(root, R.id.shopNameText))
        assertTrue(image(root).contains("http://i/p.png"))
        // Product 8 is absent from the served list, which gives the not-found toast.
        launch(DouYinCommodityDetailActivity::class.java) { DouYinCommodityDetailActivity.startActivity(it, "8") }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "商品不存在" })
    }

    @Test fun videoListShowsTheSubCategoryInTwoColumns() {
        // Two of the three videos match category 1 and sub-category 11, so the list settles on two
        // rows. They appear in a two-column grid under the passed title.
        serve("videos.json" to """[{"categoryId":"1","subCategoryId":"11"},{"categoryId":"1","subCategoryId":"11"},{"categoryId":"1","subCategoryId":"12"}]""")
        val root = launch(VideoListActivity::class.java) { VideoListActivity.startActivity(it, "课", "1", "11") }.window.decorView
        assertTrue(waitFor { rows(root, R.id.recyclerView) == 2 })
        assertEquals("课", text(root, R.id.centerText))
        assertEquals(2, (root.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as GridLayoutManager).spanCount)
    }
}
