/*
 * Shows a ControlBean's child buttons as a paged grid. transmitDatas must store the bean before
 * initData reads the row count and buttons per row, sizes the ViewPager and computes the page
 * size. setGridViewPager then builds one GridView per page. The page indicator is shown and bound
 * only when there is more than one page, and its page callback keeps gridCurIndex current so that
 * grid clicks map back to an index in the full list.
 */
package com.obrovex

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import cn.rongcloud.im.R
import com.base.bean.ControlBean
import com.base.fragment.BaseFragment
import com.ext.bindViewPager
import com.ext.goneViews
import com.ext.initMagicIndicatorNoTab
import com.ext.showViews
import com.obrovex.helper.HeightHelper
import com.telrozo.adapter.AllBtnGroupGridViewAdapter
import com.telrozo.adapter.ViewPagerAdapter
import com.utils.CommonClickHelper
import com.utils.LogHelper
import kotlinx.android.synthetic.main.fragment_btn_tab_group_slide.*
import net.lucode.hackware.magicindicator.buildins.UIUtil

class BtnTabGroupSlideFragment : BaseFragment() {
    private var controlBean: ControlBean? = null
    override fun getLayout(): Int {
        return R.layout.fragment_btn_tab_group_slide
    }

    override fun initView() {

    }

    override fun transmitDatas(any: Any?) {
        super.transmitDatas(any)
        // A null payload leaves any previously stored bean in place.
        any ?: return
        controlBean = any as ControlBean
    }

    override fun initData() {
        try {
            // Without a bean or a line value the method ends here. A missing line_btn or control
            // instead throws on !! and lands in the catch below, as does a non-numeric string in
            // toInt.
            val line = controlBean?.type_arg?.line?.toInt() ?: return
            val lineBtn = controlBean?.type_arg?.line_btn!!.toInt()
            LogHelper.i("data===", "===BtnTabGroupSlideFragment===" + controlBean?.type_arg?.line + "")
            HeightHelper.setHeight(viewPager, line)
            // For example, 2 rows of 4 buttons gives 8 buttons per page.
            gridPageSize = line * lineBtn
            //设置网格的
            setGridViewPager(mBaseActivity(), controlBean?.type_arg?.control!!, lineBtn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListener() {

    }


    //网格的一些变量
    private var gridLayoutInflater: LayoutInflater? = null
    private var gridCurIndex: Int = 0//当前显示的具体对象下标
    private var gridPageCount: Int = 0//被分为多少页
    private var gridPageSize = 10//一页显示多少
    private var titleDataList = ArrayList<String>()
    private var gridPagerList: ArrayList<View>? = null//每一页的GridView

    private fun setGridViewPager(context: Context, list: List<ControlBean>, lineNumber: Int) {
        gridLayoutInflater = LayoutInflater.from(context)
        //总数/一页显示的数量（向上取整）
        gridPageCount = Math.ceil(1.0 * list.size / gridPageSize).toInt()

        gridPagerList = ArrayList()
        for (i in 0 until gridPageCount) {
            val gv = gridLayoutInflater!!.inflate(R.layout.item_all_btn_group_slide_grid_view, viewPager, false) as GridView
            gv.numColumns = lineNumber
            // Each page's adapter receives the whole list together with its page index and the
            // page size.
            gv.adapter = AllBtnGroupGridViewAdapter(context, list, i, gridPageSize)
            gridPagerList?.add(gv)

            //给GridView管理条目的点击事件
            gv.setOnItemClickListener { _, _, position, _ ->
                //跳转动作
                val newPosition = position + gridCurIndex * gridPageSize
                // The position is relative to the page, so the current page offset is added: on
                // page 1 with 8 per page, position 2 maps to list index 10.
                CommonClickHelper.commonClickListenerTwo(context, "btn_group", newPosition, list.get(newPosition))
            }
        }

        //ViewPager适配器
        viewPager?.adapter = ViewPagerAdapter(gridPagerList)

        //针对小圆点处理
        if (gridPageCount > 1) {
            titleDataList.clear()
            for (i in 0 until gridPageCount) {
                titleDataList.add(i.toString())
            }
            showViews(magicIndicator)
        } else {
            goneViews(magicIndicator)
        }
        // titleDataList is filled only in the branch above, when there are at least two pages.
        if (titleDataList.isNotEmpty()) {
            magicIndicator?.let {
                it.initMagicIndicatorNoTab(mBaseActivity(), dataList = titleDataList, i_normal_color = R.color.gray_F5, i_selected_color = R.color.main_color)
            }
            //绑定ViewPager并记录当前页
            magicIndicator.bindViewPager(viewPager) {
                gridCurIndex = it
            }
            val layoutParams = LinearLayout.LayoutParams(magicIndicator?.layoutParams)
            // The indicator width grows by 12 dp per page, so 3 pages give 36 dp, centred by the
            // gravity below.
            layoutParams.width = UIUtil.dip2px(context, gridPageCount.toDouble() * 12).toInt()
            layoutParams.gravity = Gravity.CENTER
            magicIndicator?.layoutParams = layoutParams
        }
    }


}
