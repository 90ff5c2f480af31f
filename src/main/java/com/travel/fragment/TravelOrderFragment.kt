package com.travel.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.ext.initRecyclerView
import com.ext.initSmartRefreshLayout
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.travel.adapter.TravelOrderAdapter
import com.travel.bean.TravelOrderListBean
import com.utils.StringHelper
import com.utils.ToastHelper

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
        when (arguments().getString("title")) {
            "待支付" -> "wait"
            "待使用" -> "use"
            "已完成" -> "success"
            "取消/退款" -> "cancel"
            else -> "all"
        }
    }
    private var mAdapter: TravelOrderAdapter? = null
    private val dataList = ArrayList<TravelOrderListBean>()
    private var pageIndex = 1

    override fun getLayout(): Int = R.layout.fragment_travel_order

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(mBaseActivity(), spanCount = 1)
    }

    override fun setListener() {
    }

    override fun initData() {
        mAdapter = TravelOrderAdapter(dataList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.initSmartRefreshLayout(
            onRefresh = OnRefreshListener { reload() },
            onLoadMore = OnLoadMoreListener { requestList(pageIndex + 1) })
    }

    /**
     * 其它页面返回 RESULT_OK 时重新加载
     */
    fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode && isAdded) {
            reload()
        }
    }

    // 从第一页重新加载
    private fun reload() {
        dataList.clear()
        mAdapter?.notifyDataSetChanged()
        requestList(1)
    }

    private fun requestList(page: Int) {
        val paramMap = HashMap<String, String?>()
        paramMap["status"] = status
        paramMap["page"] = page.toString()
        paramMap["pagesize"] = "10"
        HttpHelper.post(mBaseActivity(), StringHelper.getHomeUrl(mBaseActivity()) + "api/travel/orderlist", paramMap, TravelOrderListBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                if (!isAdded) return
                val response = result as HttpResult<*>
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run { finishRefresh(); finishLoadMore() }
                if (response.errcode == 200) {
                    pageIndex = page
                    (response.data as? List<*>)?.let { dataList.addAll(it.filterIsInstance<TravelOrderListBean>()) }
                    mAdapter?.notifyDataSetChanged()
                } else {
                    ToastHelper.shortToast(mBaseActivity(), response.errmsg)
                }
            }
        })
    }
}
