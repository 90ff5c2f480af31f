/*
 * Binds row adapters from several shop modules in a RecyclerView that is never attached to a
 * window, then checks each row's texts, visibility, colours, strike-through and clicks. rv
 * measures and lays out the list at a fixed large size so rows exist, and the small View
 * extensions read those rows. has takes pairs of view id and expected value. rebind binds an
 * existing row to another position, to check that a recycled row drops its old content.
 */
import android.graphics.Paint
import android.view.View
import android.view.View.*
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import cn.rongcloud.im.R.id.*
import com.base.bean.*
import com.belravik.adapter.*
import com.belravik.bean.*
import com.dalrano.activity.*
import com.dalrano.adapter.*
import com.dalrano.bean.*
import com.ralvevio.adapter.*
import com.ralvevio.bean.*
import com.travel.adapter.*
import com.travel.bean.*
import com.usertransfer.bean.*
import com.video.activity.VideoListActivity
import com.video.adapter.*
import com.video.bean.*
import com.welterex.adapter.*
import com.zalrolio.adapter.*
import com.zalrolio.bean.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

class RowAdaptersTest : ShopTest() {
  /**
   * A host activity, created on first use, supplies the context, the colours and the record of
   * started activities.
   */
  val act by lazy { host() }
  fun rv(a: RecyclerView.Adapter<*>) = RecyclerView(act).apply {
    layoutManager = LinearLayoutManager(act); adapter = a
    // An exact 3000 by 3000 pixel measure and layout binds every row of these short lists at once.
    val s = MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY); measure(s, s); layout(0, 0, 3000, 3000)
  }
  operator fun RecyclerView.get(i: Int): View = getChildAt(i)
  fun View.list(id: Int) = findViewById<RecyclerView>(id)
  fun row(a: RecyclerView.Adapter<*>) = rv(a)[0]
  fun View.t(id: Int) = findViewById<TextView>(id).text.toString()
  // String: text, Int: visibility
  fun View.has(vararg p: Pair<Int, Any>) = p.forEach { (i, e) -> eq(e, if (e is String) t(i) else findViewById<View>(i).visibility) }
  fun View.color(id: Int) = findViewById<TextView>(id).currentTextColor
  fun View.struck(id: Int) = assertTrue(findViewById<TextView>(id).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
  fun c(id: Int) = act.getColor(id)
  fun eq(e: Any?, a: Any?) = assertEquals(e, a)
  /**
   * Binds the holder of row `row` to data position `to`, reusing that row's views as a scrolling
   * list would.
   */
  @Suppress("UNCHECKED_CAST") fun rebind(r: RecyclerView, row: Int, to: Int) =
    (r.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(r.getChildViewHolder(r[row]), to)
  /**
   * Pops the next activity the host started, asserts its class and returns its intent.
   */
  fun started(cls: Class<*>) = shadowOf(act).nextStartedActivity.also { eq(cls.name, it.component?.className) }

  @Test fun belravik() {
    row(BelraVikAllClassificationListAdapter(listOf(BelraVikAllClassBean().apply { class_name = "C"; tips = "T" })))
      .has(titleTextView to "C", subTitleText to "T")
    // Only the checked bean shows the check image. Prices get a "¥" prefix and the sold count gets
    // its label.
    val list = rv(BelraVikCommodityListAdapter(listOf(true, false).map { ch -> BelraVikDetailBean().apply {
      isChecked = ch; title = "V"; price = "30"; old_price = "50"; buy_num = "7" } }))
    list[0].run { has(checkImageView to VISIBLE, titleTextView to "V", priceTextView to "¥30", oldPriceText to "¥50", saleNumberText to "销量：7"); struck(oldPriceText) }
    list[1].has(checkImageView to GONE)
    val lb = listOf(BelraVikListBean().apply { title = "G"; price = "3"; old_price = "5" })
    row(BelraVikListGridAdapter(lb)).run { has(titleTextView to "G", nowPriceText to "¥3", oldPriceText to "原价:¥5"); struck(oldPriceText) }
    row(BelraVikListHotAdapter(lb)).run { has(oldPriceText to "¥5"); struck(oldPriceText) }
    // Three statuses are covered. wait shows cancel, error shows the failure reason from api_msg,
    // and rec shows neither; wait and error also get different status colours.
    val orders = rv(BelraVikOrderAdapter(listOf("wait", "error", "rec").map { s -> BelraVikOrderListBean().apply {
      title = "A"; price = "9"; old_price = "12"; status = s; status_msg = "m$s"; api_msg = "bad" } }))
    orders[0].run {
      has(priceTextView to "A¥9", oldPriceText to "市场价¥12", payStatusText to "mwait", payMoneyText to "支付金额：¥9", cancelTextView to VISIBLE, failTextView to GONE)
      struck(oldPriceText); eq(0xFFFF7613.toInt(), color(payStatusText))
    }
    orders[1].run { has(cancelTextView to GONE, failTextView to "失败原因：bad", failTextView to VISIBLE); eq(0xFFFF5656.toInt(), color(payStatusText)) }
    orders[2].has(cancelTextView to GONE, failTextView to GONE)
  }

  @Test fun dalrano() {
    row(DouYinBtnAdapter(listOf(LayoutBean().apply { btn_name = "B" }))).has(commodityTitleView to "B")
    row(DouYinSearchAdapter(listOf(DouYinSearchBean().apply { word = "w" }))).has(contentTextView to "w")
    // is_open_dycommission "1" shows the share earning layout with commission_balance. "0" makes
    // that layout INVISIBLE, so the row keeps its space.
    val beans = listOf("1", "0").map { f -> DouYinCommodityListBean().apply {
      is_open_dycommission = f; commission_balance = "2"; itemtitle = "T"; end_price = "6"; sales = "5"; shop_name = "S"
      itemshorttitle = "H"; itemendprice = "4"; itemsale2 = "9"; product_id = "p1"; title = "L"; live_room_price = "3" } }
    val grid = rv(DouYinCommodityGridAdapter(beans))
    grid[0].has(commodityTitleView to " 抖音  T", commodityPriceView to "6", saleNumberView to "已售5", shopNameView to "S",
      shareEarnView to "¥2", shareEarnLayout to VISIBLE)
    grid[1].has(shareEarnLayout to INVISIBLE)
    // Both horizontal adapters use itemshorttitle and itemendprice instead of the grid's title and
    // end_price. Only the first also shows itemsale2 as recent sales.
    val (h, h1) = listOf(DouYinCommodityHorizontalAdapter(beans), DouYinCommodityHorizontal1Adapter(beans)).map { rv(it) }
    for (r in listOf(h, h1)) { r[0].has(commodityTitleView to " 抖音  H", commodityPriceView to "4", shareEarnView to "¥2"); r[1].has(shareEarnLayout to INVISIBLE) }
    h[0].has(saleNumberView to "近2小时售出 9单")
    row(DouYinLiveRoomCommodityListAdapter(listOf(DouYinLiveRoomCommodityListBean().apply { title = "R"; live_room_price = "8" })))
      .has(commodityTitleView to "R", commodityPriceView to "8")
    // A room with is_live "1" shows its labels and items in nested lists, while "0" hides the
    // whole layout. Clicking a nested item starts the detail screen with that item's product_id.
    val rooms = rv(DouYinLiveRoomListAdapter(listOf("1", "0").map { l -> DouYinLiveListBean().apply {
      is_live = l; author_name = "U"; fans_num = "8"; item_num = "3"; if (l == "1") { product_category = listOf("cat"); item_list = beans } } }))
    rooms[0].run {
      has(liveRootLayout to VISIBLE, userNameView to "U", fansNumberView to "粉丝 | 8", commodityNumberView to "查看全部3件商品 >")
      list(labelRecyclerView)[0].has(labelTextView to "cat")
      list(listRecyclerView)[0].run { has(commodityTitleView to "L", commodityPriceView to "3"); performClick() }
    }
    eq("p1", started(DouYinCommodityDetailActivity::class.java).getStringExtra("product_id"))
    rooms[1].has(liveRootLayout to GONE)
    rebind(rooms, 0, 1) // a card recycled for a room with no labels or items keeps neither
    eq(listOf(-1, -1), listOf(labelRecyclerView, listRecyclerView).map { rows(rooms[0], it) })
  }

  @Test fun ralvevio() {
    val kids = listOf("全部分类", "K").map { n -> RalveVioChildrenBean().apply { class_name = n } }
    row(RalveVioAllClassAdapter(kids)).has(commodityTitleText to "全部分类")
    rv(RalveVioClassAdapter(kids))[1].has(commodityTitleText to "K")
    // The first category has two children and the second none. Rebinding the first row to the
    // second category leaves its nested list reporting -1 rows instead of the old two.
    val classes = rv(RalveVioClassifyListItemAdapter(listOf(kids, listOf()).map { k -> RalveVioCategoryListBean().apply {
      children = k.map { c -> RalveVioCategoryListBean().apply { class_name = c.class_name } } } }))
    eq(2, rows(classes[0], recyclerView)); rebind(classes, 0, 1); eq(-1, rows(classes[0], recyclerView))
    row(RalveVioRefundMsgAdapter(listOf(RalveVioRefundMsgBean().apply { title = "r" }))).has(titleTextView to "r")
    // Stock 200 minus sales 50 leaves 150, shown as the limited count. 150 of 200 is 75, used for
    // both the percent text and the progress bar.
    row(RalveVioLimitListAdapter(listOf(RalveVioLimitTimeListBean().apply { title = "X"; stock = "200"; sales = "50"; limit_price = "9"; price = "20" }))).run {
      has(commodityTitleText to "X", progressText to "剩余75%", commodityNumberText to "限量150件", commodityPriceText to "抢购价:9", oldPriceText to "原价:20")
      eq(75, findViewById<ProgressBar>(progressBar).progress); struck(oldPriceText)
    }
    // The time is formatted in the default zone when rows are bound, which happens inside rv. UTC
    // is set only around building the list, so the text is fixed, and then restored for later
    // tests.
    val zone = TimeZone.getDefault()
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    val titles = rv(RalveVioLimitTitleAdapter(listOf("未开抢", "抢购中").map { s -> RalveVioLimitTimeBean().apply { time = "1600000000"; title = s } }))
    TimeZone.setDefault(zone)
    // A "未开抢" title gets gray_9 and the "抢购中" title gets main_color.
    titles[0].run { has(timeTextView to "12:26", statusTextView to "未开抢"); eq(c(R.color.gray_9), color(statusTextView)) }
    eq(c(R.color.main_color), titles[1].color(statusTextView))
  }

  @Test fun travel() {
    row(AvailableStoresAdapter(listOf(TravelShopListBean().apply { name = "N"; address = "A"; distance = "1km" })))
      .has(titleTextView to "N", addressTextView to "A", distanceTextView to "1km")
    row(TravelBtnAdapter(listOf(TravelHomeClassListBean().apply { name = "B" }))).has(titleTextView to "B")
    // A UserTransferLogsBean with no fields set still binds into one row.
    eq(1, rv(TravelBtnItemAdapter(listOf(UserTransferLogsBean()))).childCount)
    row(TravelLocationListAdapter(listOf(TravelLocationAllBean().apply { city = "C" }))).has(titleTextView to "C")
    // End time is one hour ahead in Unix seconds, giving the countdown a future target.
    // show_end_time "1" shows the countdown and "0" hides it.
    val end = "${System.currentTimeMillis() / 1000 + 3600}"
    val goods = rv(TravelCommodityHorizontalAdapter(listOf("1", "0").map { f -> TravelCommodityListBean().apply {
      title = "T"; show_end_time = f; endTime = end; channelSaleAmount = "5"; area = "A"; distance = "2km"
      coupon_price = "3"; price = "10"; old_price = "99" } }))
    goods[0].run {
      has(countdownView to VISIBLE, commodityTitleView to "T", saleNumberView to "5人购买", distanceTextView to "A | 2km",
        commodityCouponPrice to "3元", commodityPriceView to "10", commodityOldPrice to "¥99"); struck(commodityOldPrice)
    }
    goods[1].has(countdownView to GONE)
    // selectState true colours the label main_color and false colours it gray_6.
    val labels = rv(TravelCommodityLabelAdapter(listOf(true, false).map { s -> TravelCommoditySkuBean().apply { subTitle = "s"; selectState = s } }))
    labels[0].has(nameTextView to "s")
    eq(listOf(c(R.color.main_color), c(R.color.gray_6)), (0..1).map { labels[it].color(nameTextView) })
  }

  @Test fun video() {
    fun cat(i: String, n: String, ch: Boolean = false, vararg k: VideoCategoryBean) =
      VideoCategoryBean().apply { id = i; name = n; isChecked = ch; children = k.toMutableList() }
    val cats = rv(VideoClassificationListAdapter(mutableListOf(cat("1", "P", false, cat("2", "Q")), cat("3", "E"))))
    // Clicking a child starts the video list with the parent's name as title, the parent's id as
    // category and the child's id as sub-category.
    cats[0].run { has(titleTextView to "P", recyclerView to VISIBLE); list(recyclerView)[0].run { has(titleTextView to "Q"); performClick() } }
    val next = started(VideoListActivity::class.java)
    eq(listOf("P", "1", "2"), listOf("title", "categoryId", "subCategoryId").map { next.getStringExtra(it) })
    cats[1].has(recyclerView to GONE)
    val titles = rv(VideoClassificationTitleAdapter(mutableListOf(cat("1", "A", true), cat("2", "B"))))
    titles[0].run { has(titleTextView to "A", lineView to VISIBLE); eq(c(R.color.videoMainColor), color(titleTextView)) }
    titles[1].run { has(lineView to GONE); eq(c(R.color.black_3), color(titleTextView)) }
    // free_type "free", "purchased" and null map to three different status texts, with null
    // getting the paid label.
    val grid = rv(VideoGridAdapter(listOf("free", "purchased", null).map { f -> VideoListBean().apply { title = "V"; price = "3"; free_type = f } }.toMutableList()))
    grid[0].has(titleTextView to "V", priceTextView to "¥3")
    eq(listOf("免费", "已购", "付费"), (0..2).map { grid[it].t(statusTextView) })
    row(VideoOrderAdapter(mutableListOf(VideoOrderListBean().apply { order_id = "o"; title = "t"; price = "5"; createtime = "d"; balance_label = "8" })))
      .has(orderNumberText to "订单编号：o", titleTextView to "t", priceTextView to "¥5", timeTextView to "下单时间：d", payMoneyText to "实际支付：8")
  }

  @Test fun welterex() {
    // Each adapter is bound with one empty bean yet shows the asserted text, so those texts do not
    // come from fields set in this test.
    val e = listOf(CommonEmptyBean())
    row(AgentCommissionDetailsAdapter(e)).has(merchantAccountNumber to "商家账号：kjsdh-243")
    row(AgentCommissionOrderDetailsAdapter(e)).has(commissionTextView to "获得佣金：¥30.00")
    for (a in listOf(AgentCommissionRecordAdapter(e), AgentRechargeRecordAdapter(e))) row(a).run {
      has(moneyTextView to "-¥30.00", statusTextView to "充值成功"); eq(c(R.color.gray_9), color(statusTextView))
    }
    row(AgentRecommendDetailsAdapter(e)).has(accountTextView to "代理人账号：13000000000")
    row(AgentWithdrawalsRecordAdapter(e)).has(titleTextView to "提现至支付宝")
  }

  @Test fun zalrolio() {
    row(KtvCommodityAdapter(listOf(KtvCommodityListBean().apply { title = "K"; price = "8"; old_price = "9" })))
      .run { has(titleTextView to "K", commodityPriceView to "¥8", commodityOldPrice to "¥9"); struck(commodityOldPrice) }
    // choiceState true colours the title main_color and false colours it gray_98.
    val cond = rv(KtvConditionAdapter(listOf(true, false).map { s -> KtvClassBean().apply { title = "c"; choiceState = s } }))
    cond[0].has(titleTextView to "c")
    eq(listOf(c(R.color.main_color), c(R.color.gray_98)), (0..1).map { cond[it].color(titleTextView) })
    val meals = rv(KtvSetMealAdapter(listOf(true, false).map { s -> KtvSetMealBean().apply {
      choiceState = s; title = "M"; price = "6"; content = "x"; old_price = "7" } }))
    meals[0].run { has(commodityTitleView to "M", commodityPriceView to "¥6", contentTextView to "x", commodityOldPrice to "¥7"); struck(commodityOldPrice) }
    // The set meal's selection picks image_checked or image_normal, checked through the resource
    // id the drawable was created from.
    eq(listOf(R.mipmap.image_checked, R.mipmap.image_normal),
      (0..1).map { shadowOf(meals[it].findViewById<ImageView>(choiceImageView).drawable).createdFromResId })
  }
}
