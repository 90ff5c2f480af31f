/*
 * Pages are pre-built Views, and each page's key object is the View itself, which is why
 * isViewFromObject compares identity.
 */
package com.telrozo.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 以 View 为页面的 ViewPager 适配器（每页一个 GridView）
 */
class ViewPagerAdapter(var gridPagerList: ArrayList<View>?) : PagerAdapter() {

    override fun getCount(): Int = gridPagerList?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A null list gives getCount 0, in which case the pager asks for no page.
        val view = gridPagerList!![position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This only detaches the View. It stays in gridPagerList and is added again when the pager
        // returns to that position.
        container.removeView(`object` as View)
    }
}
