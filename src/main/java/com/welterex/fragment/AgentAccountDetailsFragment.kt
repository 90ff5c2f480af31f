/*
 * Shows one tab of an agent's account flow: the title passed to newInstance picks a status code, a
 * single-column list shows dataList, and a refresh layout drives paging. Refresh restarts at page
 * 1 with four new rows. An AgentViewModel result, when present, stops both spinners and toasts any
 * failure.
 */
package com.welterex.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.welterex.adapter.AgentAccountDetailsAdapter
import com.welterex.viewmodel.AgentViewModel
import com.base.bean.CommonEmptyBean
import com.base.fragment.BaseFragment
import com.ext.initRecyclerView
import com.ext.initSmartRefreshLayout
import com.http.HttpResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.utils.ToastHelper

class AgentAccountDetailsFragment: BaseFragment() {

    companion object{
        /**
         * Puts title under the "title" key that the lazy title property reads back.
         */
        fun newInstance(title:String = "") :AgentAccountDetailsFragment{
            val fragment = AgentAccountDetailsFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var agentViewModel: AgentViewModel? = null
    private var mAdapter: AgentAccountDetailsAdapter?=null  //账户流水明细
    private val title by lazy { arguments().getString("title")?:"" }  // 全部,收入,支出
    /**
     * Filled from title in initData; for example, the title "收入" gives "wait", and any title not
     * listed gives "fail".
     */
    private var status = ""
    /**
     * Refresh edits this list in place and then notifies mAdapter, so the rows follow it while the
     * adapter keeps this same list.
     */
    private var dataList: ArrayList<CommonEmptyBean> = arrayListOf()
    private var pageIndex:Int = 1
    /**
     * True lets the next load-more bump pageIndex; refresh and each observed result set it back to
     * true.
     */
    private var isLoadMore = true

    override fun getLayout(): Int = R.layout.fragment_agent_account_details

    /**
     * initAdapter runs before initRefresh so mAdapter exists for refresh callbacks; both call
     * requireView, which throws unless the view exists.
     */
    override fun initData() {
        status = when(title){
            "全部" -> "all"
            "收入" -> "wait"
            "支出" -> "success"
            else -> "fail"
        }

        initAdapter()
        initViewModel()
        initRefresh()
    }

    override fun initView() {
    }

    override fun setListener() {

    }

    private fun initAdapter(){
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(mBaseActivity(), spanCount = 1)
        mAdapter = AgentAccountDetailsAdapter(dataList)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.apply {

            adapter = mAdapter
        }
    }

    private fun initRefresh(){
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.initSmartRefreshLayout(
            onRefresh = object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Page and list are reset and notified first, so the view empties before the
                    // four new rows are added.
                    pageIndex = 1
                    dataList.clear()
                    mAdapter?.notifyDataSetChanged()

                    // No request is made, so both spinners are stopped here and load-more is
                    // allowed again.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                    isLoadMore = true

                    dataList.add(CommonEmptyBean())
                    dataList.add(CommonEmptyBean())
                    dataList.add(CommonEmptyBean())
                    dataList.add(CommonEmptyBean())
                    mAdapter?.notifyDataSetChanged()
                }
            },
            onLoadMore =  object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // isLoadMore stops a second page bump until a refresh or the observer resets
                    // it, so repeated load-more gestures advance pageIndex once. No request is
                    // made here, so the spinner is stopped at once, as on refresh.
                    if (isLoadMore){
                        pageIndex += 1
                        isLoadMore = false
                    }
                    refreshLayout.finishLoadMore()
                }
            }
        )
    }

    private fun initViewModel(){
        agentViewModel = ViewModelProvider(this).get(AgentViewModel::class.java)
        agentViewModel?.let { vm ->
            vm.requestLoginResult()?.let {
                it.observe(this, object: Observer<HttpResult<*>> {
                    override fun onChanged(result: HttpResult<*>?) {

                        // Every result stops both spinners and allows load-more again before its
                        // outcome is checked.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                        isLoadMore = true

                        // Success needs a non-null result with errcode 200; anything else shows
                        // errmsg in a short toast.
                        if (result != null && result.errcode == 200){
                            result.data
                        }else{
                            ToastHelper.shortToast(mBaseActivity(), result?.errmsg)
                        }
                    }
                })
            }
        }
    }
}
