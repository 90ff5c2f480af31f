/*
 * Supplies ViewPager pages from a fragment list and tab titles from a title list, and only the
 * current page is resumed. The page count follows the fragment list, and a position with no title
 * gets an empty title.
 */
package com.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.base.bean.CommonTabLayoutTitleBean

/**
 * Tab + ViewPager 的 Fragment 适配器；保留传入的两个列表（调用方原地清空再填充后 notifyDataSetChanged）
 */
class CommonTabLayoutAdapter(
    fm: FragmentManager,
    private val titles: List<CommonTabLayoutTitleBean>,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles.getOrNull(position)?.titleName ?: ""
}
