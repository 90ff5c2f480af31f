package com.zalrolio.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.ext.goneViews
import com.ext.initRecyclerView
import com.ext.initSmartRefreshLayout
import com.ext.showViews
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.utils.ColorHelper
import com.utils.StringHelper
import com.utils.ToastHelper
import com.zalrolio.adapter.KtvOrderAdapter
import com.zalrolio.bean.KtvOrderListBean

/**
 * KTV 订单列表
 */
class KtvOrderRootFragment : BaseFragment() {

    companion object {
        /**
         * 最近创建的实例（KtvOrderActivity 把页面结果转给它）
         */
        lateinit var mFragment: KtvOrderRootFragment

        fun newInstance(showBack: String, title: String): KtvOrderRootFragment {
            val fragment = KtvOrderRootFragment()
            val bundle = Bundle()
            bundle.putString("showBack", showBack)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    init {
        mFragment = this
    }

    private val getShowBack by lazy { arguments().getString("showBack") ?: "hide" }
    private val getTitle by lazy { arguments().getString("title") ?: "" }
    private var mAdapter: KtvOrderAdapter? = null
    private val dataList = ArrayList<KtvOrderListBean>()
    private var pageIndex = 1

    override fun getLayout(): Int = R.layout.fragment_ktv_order

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(mBaseActivity(), spanCount = 1)
    }

    override fun setListener() {
        requireView().findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener {
            if ("show" == getShowBack) {
                mBaseActivity().finish()
            }
        }
    }

    override fun initData() {
        if ("show" == getShowBack) {
            setTitleLayoutColor(mBaseActivity(), ColorHelper.getColor(mBaseActivity(), com.kc.openset.R.color.white))
            requireView().findViewById<LinearLayout>(R.id.backLayout).showViews()
        } else {
            requireView().findViewById<LinearLayout>(R.id.backLayout).goneViews()
        }
        requireView().findViewById<TextView>(R.id.centerText)?.text = getTitle
        mAdapter = KtvOrderAdapter(dataList)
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
        paramMap["page"] = page.toString()
        paramMap["pagesize"] = "10"
        HttpHelper.post(mBaseActivity(), StringHelper.getHomeUrl(mBaseActivity()) + "api/zalrolio/orderlist", paramMap, KtvOrderListBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                if (!isAdded) return
                val response = result as HttpResult<*>
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run { finishRefresh(); finishLoadMore() }
                if (response.errcode == 200) {
                    pageIndex = page
                    (response.data as? List<*>)?.let { dataList.addAll(it.filterIsInstance<KtvOrderListBean>()) }
                    mAdapter?.notifyDataSetChanged()
                } else {
                    ToastHelper.shortToast(mBaseActivity(), response.errmsg)
                }
            }
        })
    }
}
