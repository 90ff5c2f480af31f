/*
 * Shows an order list split into five status tabs, each backed by a TravelOrderFragment created
 * from its tab title. Callers open it through the companion startActivity, which passes the
 * "showBack" and "title" extras. initData reads those extras, shows or hides the back button, sets
 * the title text and then calls initTabLayout. Tab titles, fragments and tab positions share one
 * index order. getCurrentPosition follows the selected tab so that onActivityResult can pass
 * results to the fragment that is showing.
 */
package com.travel.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.base.adapter.CommonTabLayoutAdapter
import com.base.bean.CommonTabLayoutTitleBean
import com.ext.goneViews
import com.ext.initMyViewPager
import com.ext.initTabLayout
import com.ext.showViews
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.travel.fragment.TravelOrderFragment
import com.utils.ColorHelper

/**
 * 旅行 订单
 */
class TravelOrderActivity : BaseActivity() {

    // 当前页
    private var getCurrentPosition = 0
    /**
     * Only the exact value "show" makes the back layout visible and lets it close the screen; the
     * default "" keeps it hidden.
     */
    private var getShowBack: String = ""
    private var getTitle: String = ""

    // 标题数据总列表
    private var titleDataList = arrayListOf<CommonTabLayoutTitleBean>()
    // Fragment数据
    private val fragmentsList = arrayListOf<Fragment>()
    // Adapter
    private var commonTabLayoutAdapter: CommonTabLayoutAdapter? = null
    // TabLayout数据
    private val titles = arrayOf("全部", "待支付", "待使用", "已完成", "取消/退款")

    override fun getLayoutResource(): Int {
        return R.layout.activity_travel_order
    }

    override fun setListener() {
        findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The back layout is gone unless getShowBack is "show", and this check repeats
                // that condition, so a click does nothing in any other case.
                if ("show" == getShowBack) {
                    mBaseActivity().finish()
                }
            }
        })
    }

    override fun initView() {
    }

    override fun initData() {
        // The extra is copied only when it is non-empty, so a missing or empty extra keeps the ""
        // default; the emptiness check is what makes the following `!!` hold.
        if (!TextUtils.isEmpty(intent.getStringExtra("showBack"))) {
            getShowBack = intent.getStringExtra("showBack")!!
        }
        // With "show", the title bar is colored white and the back layout is made visible; with
        // any other value the back layout is removed from the layout.
        if ("show" == getShowBack) {
            setTitleLayoutColor(
                mBaseActivity() ,
                ColorHelper.getColor(
                    mBaseActivity(),
                    com.kc.openset.R.color.white
                )
            )
            showViews(findViewById<LinearLayout>(R.id.backLayout))
        } else {
            goneViews(findViewById<LinearLayout>(R.id.backLayout))
        }
        // As with showBack, an empty or missing title extra leaves getTitle as "", and the center
        // text is then set to empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            getTitle = intent.getStringExtra("title")!!
        }
        findViewById<TextView>(R.id.centerText)?.text = getTitle

        initTabLayout()
    }

    companion object {
        /**
         * The defaults open the screen with a back button and the title "订单列表". With a null
         * context the intent is built but nothing is started.
         */
        fun startActivity(
            context: Context?,
            showBack: String = "show",
            title: String = "订单列表"
        ) {
            val intent = Intent(context, TravelOrderActivity::class.java)
            intent.putExtra(
                "showBack",
                showBack
            )
            intent.putExtra("title", title)
            context?.startActivity(intent)
        }
    }

    /**
     * 初始化TabLayout
     */
    private fun initTabLayout() {
        // Both lists are cleared before they are filled, so a second call rebuilds the five tabs
        // and does not append duplicates.
        titleDataList.clear()
        for (i in titles.indices) {
            val bean = CommonTabLayoutTitleBean()
            bean.titleName = titles[i]
            titleDataList.add(bean)
        }

        fragmentsList.clear()
        // Fragment i is built from titleDataList[i], so each fragment's index equals its tab
        // index; onActivityResult depends on this match.
        for (i in titleDataList.indices) {
            fragmentsList.add(TravelOrderFragment.newInstance(titleDataList[i].titleName))
        }

        commonTabLayoutAdapter = CommonTabLayoutAdapter(
            supportFragmentManager,
            titleDataList,
            fragmentsList
        )
        // The tab segment is linked to the view pager and gets the tab count and two colors. Its
        // listener does one thing: it records the selected index.
        findViewById<QMUITabSegment>(R.id.tabLayout)?.initTabLayout(
            findViewById<ViewPager>(R.id.viewPager),
            titleDataList.size,
            false,
            false,
            ColorHelper.getColor(
                mBaseActivity(),
                R.color.gray_6
            ),
            ColorHelper.getColor(
                mBaseActivity(),
                R.color.main_color
            ),
            object : QMUITabSegment.OnTabSelectedListener {
                override fun onDoubleTap(index: Int) {
                }

                override fun onTabUnselected(index: Int) {
                }

                override fun onTabSelected(index: Int) {
                    // This is the only place getCurrentPosition changes. It starts at 0, so
                    // results that arrive before any tab is selected go to the first ("全部")
                    // fragment.
                    getCurrentPosition = index
                }

                override fun onTabReselected(index: Int) {
                }
            })
        findViewById<ViewPager>(R.id.viewPager)?.initMyViewPager(
            commonTabLayoutAdapter
        )
        commonTabLayoutAdapter?.notifyDataSetChanged()
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The cast holds because initTabLayout adds only TravelOrderFragment instances. The index
        // comes from the last tab the listener reported.
        val fragment = fragmentsList.get(getCurrentPosition) as TravelOrderFragment
        fragment.myActivityResult(requestCode, resultCode, data)
    }

}
