/*
 * Fetches the home layout, picks the button-group control from it, then builds three tabs whose
 * first page receives that control. Tabs and pages are created only after a successful reply; an
 * error shows a toast and leaves the pager empty. The title and fragment lists are the same
 * instances given to the tab adapter, so they are cleared and refilled before each new adapter is
 * made.
 */
package com.main.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.base.adapter.CommonTabLayoutAdapter
import com.base.bean.CommonTabLayoutTitleBean
import com.base.bean.ControlBean
import com.ext.initMyViewPager
import com.ext.initTabLayout
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.obrovex.BtnTabGroupSlideFragment
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.ralvevio.fragment.RalveVioClassifyListRootFragment
import com.ralvevio.fragment.RalveVioShoppingCartRootFragment
import com.utils.ColorHelper
import com.utils.StringHelper
import com.utils.ToastHelper

/**
 * 首页：首页 / 分类 / 购物车 三个标签
 */
class MainActivity : BaseActivity() {

    // 标题数据总列表
    private val titleDataList = arrayListOf<CommonTabLayoutTitleBean>()
    // Fragment数据
    private val fragmentsList = arrayListOf<Fragment>()
    private var commonTabLayoutAdapter: CommonTabLayoutAdapter? = null
    /**
     * Tab titles in display order; their count decides the tab mode.
     */
    private val titles = arrayOf("首页", "分类", "购物车")

    override fun getLayoutResource(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
    }

    override fun initData() {
        // The reply's data is parsed as ControlBean, so a data array arrives as a list of
        // ControlBean.
        HttpHelper.post(mBaseActivity(), StringHelper.getHomeUrl(mBaseActivity()) + "api/home/layout", hashMapOf(),
            ControlBean::class.java, object : INetListenner<IBaseModel> {
                override fun onResult(result: IBaseModel?) {
                    val tResult = result as HttpResult<*>
                    if (tResult.errcode == 200) {
                        // 按钮组是 type 为 btn_group 的那一项
                        val btnGroup = (tResult.data as? List<*>)?.firstOrNull { (it as? ControlBean)?.type == "btn_group" }
                        initTabLayout(btnGroup as ControlBean?)
                    } else {
                        ToastHelper.shortToast(mBaseActivity(), tResult.errmsg)
                    }
                }
            })
    }

    override fun setListener() {
    }

    /**
     * 初始化TabLayout
     */
    private fun initTabLayout(btnGroup: ControlBean?) {
        titleDataList.clear()
        for (title in titles) {
            val bean = CommonTabLayoutTitleBean()
            bean.titleName = title
            titleDataList.add(bean)
        }
        fragmentsList.clear()
        // 按钮组数据要在添加之前传入
        val homeFragment = BtnTabGroupSlideFragment()
        // transmitDatas runs before the fragment is added, so its initData sees the control when
        // its view is created.
        homeFragment.transmitDatas(btnGroup)
        fragmentsList.add(homeFragment)
        fragmentsList.add(RalveVioClassifyListRootFragment.newInstance("hide"))
        fragmentsList.add(RalveVioShoppingCartRootFragment.newInstance())

        commonTabLayoutAdapter = CommonTabLayoutAdapter(supportFragmentManager, titleDataList, fragmentsList)
        // Three titles with no scrolling flag give fixed mode with equal-width tabs, gray_6 for
        // normal tabs, main_color for the selected one, and the indicator at the bottom.
        findViewById<QMUITabSegment>(R.id.tabLayout)?.initTabLayout(
            findViewById<ViewPager>(R.id.viewPager),
            titleDataList.size,
            false,
            false,
            ColorHelper.getColor(mBaseActivity(), R.color.gray_6),
            ColorHelper.getColor(mBaseActivity(), R.color.main_color),
            object : QMUITabSegment.OnTabSelectedListener {
                override fun onDoubleTap(index: Int) {
                }

                override fun onTabUnselected(index: Int) {
                }

                override fun onTabSelected(index: Int) {
                }

                override fun onTabReselected(index: Int) {
                }
            })
        // The adapter is set after the tab setup, which picks it up from the ViewPager; with three
        // pages, all three fragments stay alive.
        findViewById<ViewPager>(R.id.viewPager)?.initMyViewPager(commonTabLayoutAdapter)
    }
}
