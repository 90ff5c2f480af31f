package com.telrozo.fragment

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
import com.telrozo.adapter.WireReportAdapter
import com.telrozo.bean.SpiderBean
import com.utils.ColorHelper
import com.utils.StringHelper
import com.utils.ToastHelper

/**
 * 线报中心：分页的线报列表
 */
class WireReportRootFragment : BaseFragment() {

    companion object {
        fun newInstance(showBack: String, title: String): WireReportRootFragment {
            val fragment = WireReportRootFragment()
            val bundle = Bundle()
            bundle.putString("showBack", showBack)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 只有 "show" 显示返回
    private val getShowBack by lazy { arguments().getString("showBack") ?: "hide" }
    private val getTitle by lazy { arguments().getString("title") ?: "" }
    private var mAdapter: WireReportAdapter? = null
    private val dataList = ArrayList<SpiderBean>()
    private var pageIndex = 1

    override fun getLayout(): Int = R.layout.fragment_wire_report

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
        mAdapter = WireReportAdapter(dataList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.initSmartRefreshLayout(
            onRefresh = OnRefreshListener {
                // 下拉刷新：从第一页重新加载
                dataList.clear()
                mAdapter?.notifyDataSetChanged()
                requestList(1)
            },
            onLoadMore = OnLoadMoreListener { requestList(pageIndex + 1) })
    }

    /**
     * 请求第 page 页，成功后才记下页码
     */
    private fun requestList(page: Int) {
        val paramMap = HashMap<String, String?>()
        paramMap["page"] = page.toString()
        paramMap["pagesize"] = "10"
        HttpHelper.post(mBaseActivity(), StringHelper.getHomeUrl(mBaseActivity()) + "api/telrozo/spiderlist", paramMap, SpiderBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                // 页面已关闭时不再处理
                if (!isAdded) return
                val response = result as HttpResult<*>
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run { finishRefresh(); finishLoadMore() }
                if (response.errcode == 200) {
                    pageIndex = page
                    (response.data as? List<*>)?.let { dataList.addAll(it.filterIsInstance<SpiderBean>()) }
                    mAdapter?.notifyDataSetChanged()
                } else {
                    ToastHelper.shortToast(mBaseActivity(), response.errmsg)
                }
            }
        })
    }
}
