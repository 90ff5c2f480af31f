/*
 * Shows account details in three tabs, each backed by its own AgentAccountDetailsFragment made
 * from the tab title. initData colours the title bar and sets the title, then initTabLayout builds
 * title beans and fragments in step. Both lists go into one CommonTabLayoutAdapter, which is given
 * to the ViewPager the tab segment is tied to. The screen reuses the travel order layout, so that
 * layout must provide backLayout, centerText, tabLayout and viewPager.
 */
package com.welterex.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.base.adapter.CommonTabLayoutAdapter
import com.base.bean.CommonTabLayoutTitleBean
import com.ext.initMyViewPager
import com.ext.initTabLayout
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.utils.ColorHelper
import com.welterex.fragment.AgentAccountDetailsFragment

/**
 * 账户明细：全部 / 收入 / 支出 三个标签页
 */
class AgentAccountDetailsActivity : BaseActivity() {

    companion object {
        /**
         * The default covers callers that give no title; an empty title passed in is also replaced
         * in initData.
         */
        fun startActivity(context: Context?, title: String = "账户明细") {
            val intent = Intent(context, AgentAccountDetailsActivity::class.java)
            intent.putExtra("title", title)
            context?.startActivity(intent)
        }
    }

    private var titleDataList = arrayListOf<CommonTabLayoutTitleBean>()
    private val fragmentsList = arrayListOf<Fragment>()
    private var commonTabLayoutAdapter: CommonTabLayoutAdapter? = null
    /**
     * Array order is tab order, and each title is also handed to its fragment.
     */
    private val titles = arrayOf("全部", "收入", "支出")

    override fun getLayoutResource() = R.layout.activity_travel_order

    override fun initView() {}

    override fun setListener() {
        findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener { finish() }
    }

    override fun initData() {
        setTitleLayoutColor(mBaseActivity(), ColorHelper.getColor(mBaseActivity(), com.kc.openset.R.color.white))
        val title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.centerText)?.text = if (TextUtils.isEmpty(title)) "账户明细" else title
        initTabLayout()
    }

    /**
     * 每个标题一个 AgentAccountDetailsFragment，与 TravelOrderActivity 相同
     */
    private fun initTabLayout() {
        // Clearing first keeps titles and fragments equal in length and index-aligned if this runs
        // again.
        titleDataList.clear()
        fragmentsList.clear()
        for (title in titles) {
            val bean = CommonTabLayoutTitleBean()
            bean.titleName = title
            titleDataList.add(bean)
            fragmentsList.add(AgentAccountDetailsFragment.newInstance(title))
        }
        commonTabLayoutAdapter = CommonTabLayoutAdapter(supportFragmentManager, titleDataList, fragmentsList)
        // The tab count is titleDataList.size, which matches the fragment count because both lists
        // grow in the same loop.
        findViewById<QMUITabSegment>(R.id.tabLayout)?.initTabLayout(
            findViewById<ViewPager>(R.id.viewPager),
            titleDataList.size,
            false,
            false,
            ColorHelper.getColor(mBaseActivity(), R.color.gray_6),
            ColorHelper.getColor(mBaseActivity(), R.color.main_color),
            object : QMUITabSegment.OnTabSelectedListener {
                override fun onDoubleTap(index: Int) {}
                override fun onTabUnselected(index: Int) {}
                override fun onTabSelected(index: Int) {}
                override fun onTabReselected(index: Int) {}
            })
        findViewById<ViewPager>(R.id.viewPager)?.initMyViewPager(commonTabLayoutAdapter)
        commonTabLayoutAdapter?.notifyDataSetChanged()
    }
}
