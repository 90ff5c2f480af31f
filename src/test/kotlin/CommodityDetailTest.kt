/*
 * Drives the shop item detail screen and its order confirmation under Robolectric against a served
 * catalogue, checking what each kind of item shows and which order is finally submitted. serveShop
 * supplies the catalogue and detail opens one item and waits for it to load. The dialog helpers
 * act on whichever CustomDialog was shown last, so each tap or pick must come after the step that
 * opened that dialog. What the order screen received is read from the "bean" extra of its intent,
 * and what was submitted from the shop's recorded orders.
 */
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.ralvevio.activity.*
import com.ralvevio.adapter.*
import com.ralvevio.bean.*
import com.view.CustomDialog
import com.youth.banner.Banner
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CommodityDetailTest : ShopTest() {
    /**
     * Two-level specification for item 1. Choosing A or B decides the second-level title and
     * values, the price and old price shown, and the confirm message. For B only, it also decides
     * the image that replaces the item's own.
     */
    private val spec = """{"name":"版本","list":[{"id":"101","name":"A","price":"10","old_price":"12","confirm_msg":"cA","second":{"name":"颜色","list":["红","蓝"]}},
        {"id":"102","name":"B","price":"20","old_price":"22","image_url":"b.png","confirm_msg":"cB","second":{"name":"尺码","list":["S","M"]}}]}"""
    /**
     * Three items cover the cases. Item 1 has an image, a score, the specification above and a
     * confirm prompt. Item 2 is a video item with no specification, an old price of "0" and no
     * prompt. Item 3 has a one-level specification whose first option has no price, and lists its
     * related items as 2 then 1.
     */
    private fun serveShop() = serve("ralvevio_items.json" to VIO_ITEMS, "ralvevio_details.json" to """[
        {"id":"1","title":"红手机","master_image_type":"image","images":["a.png"],"price":"10","score":"5","old_price":"12","sales":"3",
         "content":"<p>hi</p>","pay_msg":"pm","open_confirm_msg":"1","specification":$spec,"relation_item":[{"id":"2"}]},
        {"id":"2","title":"蓝手机","master_image_type":"video","master_image_video":"v.mp4","price":"9","old_price":"0","sales":"0",
         "open_confirm_msg":"0","relation_item":[{"id":"1"}]},
        {"id":"3","title":"耳机","images":["c.png"],"price":"5","sales":"1","open_confirm_msg":"0","relation_item":[{"id":"2"},{"id":"1"}],
         "specification":{"name":"尺寸","list":[{"id":"301","name":"1.5m","second":{"list":[]}},{"id":"302","name":"1.8m","price":"7","second":{"list":[]}}]}}]""")

    private fun detail(id: String) = launch(RalveVioCommodityDetailActivity::class.java) {
        // A non-empty sale count text is what these tests take as the sign that the details have
        // loaded, so nothing is read before it.
        RalveVioCommodityDetailActivity.startActivity(it, "t", id) }.also { a -> assertTrue(waitFor { text(a.window.decorView, R.id.saleNumberText) != "" }) }
    private fun dialog() = ShadowDialog.getLatestDialog() as CustomDialog
    private fun tap(id: Int) { dialog().findViewById<View>(id).performClick(); idle() }
    /**
     * Idles first so the dialog's list has laid out its rows, then idles again so the click's
     * effects are processed before anything is read.
     */
    private fun pick(list: Int, i: Int) { idle(); vioRow(dialog().findViewById(list), i).performClick(); idle() }
    /**
     * Joins the texts of the given views in the latest dialog with single spaces, matching the
     * expected strings below.
     */
    private fun dt(vararg ids: Int) = ids.joinToString(" ") { text(dialog().window!!.decorView, it) }
    @Suppress("DEPRECATION") private fun order(i: Intent) = i.getSerializableExtra("bean") as RalveVioConfirmOrderBean

    @Test fun specificationsPromptAndOrderWithTheChoice() {
        val shop = serveShop()
        val a = detail("1"); val root = a.window.decorView
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.bannerView).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.videoView).visibility)
        assertEquals(1, root.findViewById<Banner<*, *>>(R.id.bannerView).realCount)
        // The price view joins the price with the score, giving "¥10+5积分" from price 10 and score
        // 5.
        assertEquals("¥10+5积分 原价：¥12 已售3件", listOf(R.id.commodityPriceText, R.id.oldPriceText, R.id.saleNumberText).joinToString(" ") { text(root, it) })
        assertEquals("<p>hi</p>", shadowOf(root.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
        root.findViewById<View>(R.id.confirmTextView).performClick(); idle()
        // On first opening, the chooser preselects the first option and that option's first
        // second-level value. A has no old price shown, so only three views are read.
        assertEquals("已选 A 红 颜色 ¥10", dt(R.id.choiceTypeView, R.id.twoTitleView, R.id.choiceNewPrice))
        pick(R.id.oneRecyclerView, 1)
        // Picking B replaces the second-level list with B's values, preselects S, takes the title
        // from B's second level and shows B's old price.
        assertEquals("已选 B S 尺码 ¥20 原价¥22", dt(R.id.choiceTypeView, R.id.twoTitleView, R.id.choiceNewPrice, R.id.choiceOldPrice))
        // Closing and reopening the chooser checks that the choice B, M survives, both in the
        // label and in each adapter's checked row.
        pick(R.id.twoRecyclerView, 1); tap(R.id.cancelImageBtn)
        root.findViewById<View>(R.id.confirmTextView).performClick(); idle()
        assertEquals("已选 B M", dt(R.id.choiceTypeView))
        assertTrue((dialog().findViewById<RecyclerView>(R.id.oneRecyclerView).adapter as SpecificationOneAdapter).data[1].isChecked)
        assertTrue((dialog().findViewById<RecyclerView>(R.id.twoRecyclerView).adapter as SpecificationTwoAdapter).data[1].isChecked)
        // Item 1 has open_confirm_msg "1", so confirming shows a prompt with the chosen option's
        // confirm_msg, and cancelling that prompt starts no screen.
        tap(R.id.confirmBtn)
        assertEquals("cB", dt(R.id.contentTextView))
        tap(R.id.cancelTextView); assertNull(vioNext(a))
        root.findViewById<View>(R.id.confirmTextView).performClick(); idle(); tap(R.id.confirmBtn)
        val confirm = launch(RalveVioConfirmOrderActivity::class.java, a) { tap(R.id.confirmTextView) }
        val bean = order(confirm.intent)
        // The order lists the item first, then its related item. The first entry takes B's price
        // and image, and the bean carries option id 102 and value M.
        assertEquals(listOf("1", "2"), bean.commodityList.map { it.id })
        assertEquals("20 b.png 102 M", bean.commodityList[0].run { "$price $master_image" } + " ${bean.specificationId} ${bean.specificationValue}")
        val croot = confirm.window.decorView
        assertEquals(2, rows(croot, R.id.recyclerView)); assertEquals("pm", text(croot, R.id.payMsgText))
        croot.findViewById<View>(R.id.submitTextView).performClick()
        // Submitting finishes the screen, shows the success toast and records exactly one order
        // with the item id and the chosen specification.
        assertTrue(waitFor { confirm.isFinishing })
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("1", "102", "M"), listOf("itemId", "specificationId", "specificationValue").map { shop.orders.single()[it] })
    }

    @Test fun oneLevelSpecificationOrdersTheDetailsOwnItem() {
        val shop = serveShop()
        val a = detail("3")
        a.findViewById<View>(R.id.confirmTextView).performClick(); pick(R.id.oneRecyclerView, 1)
        // Item 3 has no prompt, so the chooser's confirm opens the order screen directly.
        val confirm = launch(RalveVioConfirmOrderActivity::class.java, a) { tap(R.id.confirmBtn) }
        // Each entry reads as id plus price. Item 3 with option 302's price 7 gives "37", and
        // related items 2 and 1 follow in the detail's order with nothing after the id.
        assertEquals(listOf("37", "2", "1"), order(confirm.intent).commodityList.map { it.id + it.price })
        confirm.findViewById<View>(R.id.submitTextView).performClick()
        assertTrue(waitFor { confirm.isFinishing })
        // With only one level, the submitted specificationValue is empty.
        assertEquals(listOf("3", "302", ""), listOf("itemId", "specificationId", "specificationValue").map { shop.orders.single()[it] })
    }

    @Test fun videoItemWithoutSpecificationsGoesStraightToConfirm() {
        serveShop()
        val a = detail("2"); val root = a.window.decorView
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.videoView).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.bannerView).visibility)
        // An old price of "0" leaves the old price text empty.
        assertEquals("", text(root, R.id.oldPriceText))
        // Each confirm goes straight to the order screen with the item then its related item, and
        // no chooser dialog is ever created.
        repeat(2) {
            root.findViewById<View>(R.id.confirmTextView).performClick(); idle()
            assertEquals(listOf("2", "1"), order(vioNext(a)).commodityList.map { it.id })
        }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test fun unknownItemOrSpecificationIsRefused() {
        val shop = serveShop()
        // Item 9 is not in the catalogue, so the screen only shows the not-found toast.
        launch(RalveVioCommodityDetailActivity::class.java) { RalveVioCommodityDetailActivity.startActivity(it, itemId = "9") }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "商品不存在" })
        val item = RalveVioItemBean().apply { id = "1" }
        val c = launch(RalveVioConfirmOrderActivity::class.java) {
            // A hand-built order naming specification 9 is refused on submit with a toast. The
            // screen stays open and no order is recorded.
            RalveVioConfirmOrderActivity.startActivity(it, RalveVioConfirmOrderBean("1", arrayListOf(item), specificationId = "9")) }
        c.findViewById<View>(R.id.submitTextView).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "规格不存在" })
        assertFalse(c.isFinishing); assertTrue(shop.orders.isEmpty())
    }
}
