/*
 * One-call setup for lists, pull-to-refresh, image banners, dot indicators, ViewPagers and QMUI
 * tabs, each applying a fixed configuration. Order matters where they meet: initSmartRefreshLayout
 * starts a refresh at once, so listeners and adapters must be ready first, and initMyViewPager
 * fixes the off-screen page limit from the adapter's count at that moment.
 */
package com.ext

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.utils.ColorHelper
import com.utils.DensityHelper
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 列表初始化，总是装 GridLayoutManager（分类页要把它转成 GridLayoutManager）。
 * gridSpanCount 与 spanCount 同义（有调用写成 gridSpanCount），不传时取 spanCount。
 */
fun RecyclerView.initRecyclerView(
    context: Context?,
    orientation: Int = RecyclerView.VERTICAL,
    spanCount: Int = 1,
    gridSpanCount: Int = spanCount
): RecyclerView {
    // With a span count of 1 the grid acts as a single-column list, or a single row when
    // horizontal; a null context falls back to the RecyclerView's own.
    layoutManager = GridLayoutManager(context ?: this.context, gridSpanCount, orientation, false)
    return this
}

/**
 * 下拉刷新 / 上拉加载：设置两个监听后立即自动刷新一次
 */
fun SmartRefreshLayout.initSmartRefreshLayout(onRefresh: OnRefreshListener, onLoadMore: OnLoadMoreListener) {
    setOnRefreshListener(onRefresh)
    setOnLoadMoreListener(onLoadMore)
    // autoRefresh fires the refresh listener just set, so the first load starts here.
    autoRefresh()
}

/**
 * 图片轮播（图片地址列表），带圆点指示器；挂到窗口后自动轮播
 */
@Suppress("UNCHECKED_CAST")
fun Banner<*, *>.initBanner(images: List<String>) {
    (this as Banner<String, BannerImageAdapter<String>>).setAdapter(object : BannerImageAdapter<String>(images) {
        // Each image is cropped to fill its cell, and Glide is tied to the item view so the load
        // follows that view's lifetime.
        override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
            holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(holder.itemView).load(data).into(holder.imageView)
        }
    }).setIndicator(CircleIndicator(context))
}

/**
 * 页码小圆点（无文字），颜色传颜色资源 id
 */
fun MagicIndicator.initMagicIndicatorNoTab(context: Context, dataList: List<String>, i_normal_color: Int, i_selected_color: Int) {
    setDots(dataList.size, ColorHelper.getColor(context, i_normal_color), ColorHelper.getColor(context, i_selected_color))
}

/**
 * 小圆点跟随 ViewPager，选中页回调 onPageSelected
 */
fun MagicIndicator?.bindViewPager(viewPager: ViewPager?, onPageSelected: (Int) -> Unit) {
    val indicator = this
    viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // When the ViewPager is null no listener is added at all; otherwise scroll events
            // reach the indicator whenever it is not null.
            indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // The dot moves before the caller's callback runs, and the callback still runs when
            // the indicator is null.
            indicator?.selectDot(position)
            onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator?.onPageScrollStateChanged(state)
        }
    })
}

/**
 * 设置适配器，并保留全部页面（切换 Tab 不重建）
 */
fun ViewPager.initMyViewPager(adapter: PagerAdapter?) {
    this.adapter = adapter
    // Example: three pages give a limit of 3, so every page stays alive; a null or empty adapter
    // gives 1. Pages added later do not raise the limit.
    offscreenPageLimit = (adapter?.count ?: 1).coerceAtLeast(1)
}

/**
 * QMUI 2.x Tab：标题取 ViewPager 适配器的 getPageTitle（适配器可以稍后再设，自动刷新）。
 * count > 5 或 isScroll 时可滑动，否则等分；isIndicatorTop 指示条在上方；颜色为 ARGB。
 * 2.x 的 tabBuilder() 返回副本，所以颜色用 updateParentTabBuilder 写进从适配器生成 Tab 的那个 builder。
 */
fun QMUITabSegment.initTabLayout(
    viewPager: ViewPager?,
    count: Int,
    isScroll: Boolean,
    isIndicatorTop: Boolean,
    normalColor: Int,
    selectedColor: Int,
    listener: QMUIBasicTabSegment.OnTabSelectedListener
) {
    // Example: count 3 without isScroll gives MODE_FIXED, while count 6 gives MODE_SCROLLABLE.
    mode = if (isScroll || count > 5) QMUIBasicTabSegment.MODE_SCROLLABLE else QMUIBasicTabSegment.MODE_FIXED
    setIndicator(QMUITabIndicator(DensityHelper.dp2px(2), isIndicatorTop, true))
    updateParentTabBuilder { it.setColor(normalColor, selectedColor) }
    // setupWithViewPager comes after the colour update so the tabs it builds from the adapter get
    // those colours; the selection listener is added last.
    setupWithViewPager(viewPager, true, true)
    addOnTabSelectedListener(listener)
}
