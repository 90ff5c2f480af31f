/*
 * One tab of the travel orders screen. Its title argument maps to a status code, which the
 * PageLoader's parameter lambda returns under "status". The list adapter shares the loader's
 * dataList. The host forwards activity results through myActivityResult, which lets the tab reload
 * after another screen reports success.
 */
package com.travel.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.ext.initRecyclerView
import com.http.PageLoader
import com.travel.adapter.TravelOrderAdapter
import com.travel.bean.TravelOrderListBean

/**
 * 旅行订单的一个标签页：标题决定请求的状态
 */
class TravelOrderFragment : BaseFragment() {

    companion object {
        fun newInstance(title: String): TravelOrderFragment {
            val fragment = TravelOrderFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 全部 all, 待支付 wait, 待使用 use, 已完成 success, 取消/退款 cancel
    private val status by lazy {
        // Unknown or missing titles fall back to "all". For example, "待使用" gives "use", while "全部"
        // reaches the else branch and gives "all".
        when (arguments().getString("title")) {
            "待支付" -> "wait"
            "待使用" -> "use"
            "已完成" -> "success"
            "取消/退款" -> "cancel"
            else -> "all"
        }
    }
    /**
     * status is also lazy, so the title is looked up once and stays fixed for this tab's lifetime.
     */
    private val loader by lazy { PageLoader(mBaseActivity(), "api/travel/orderlist", TravelOrderListBean::class.java) { mapOf("status" to status) } }

    override fun getLayout(): Int = R.layout.fragment_travel_order

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(mBaseActivity(), spanCount = 1)
    }

    override fun setListener() {
    }

    override fun initData() {
        val adapter = TravelOrderAdapter(loader.dataList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        loader.bind(requireView().findViewById(R.id.refreshLayout), adapter)
    }

    /**
     * 其它页面返回 RESULT_OK 时重新加载
     */
    fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // isAdded skips results that arrive after the tab is detached. Any result code other than
        // RESULT_OK leaves the list as it is.
        if (Activity.RESULT_OK == resultCode && isAdded) {
            loader.reload()
        }
    }
}
