/*
 * Single paged list of feed entries. A PageLoader for the spider-list endpoint, created without a
 * parameter lambda, supplies the list data. bind then connects that loader to the refresh layout
 * and the adapter.
 */
package com.telrozo.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.ext.initRecyclerView
import com.http.PageLoader
import com.telrozo.adapter.WireReportAdapter
import com.telrozo.bean.SpiderBean

/**
 * 线报中心：分页的线报列表
 */
class WireReportRootFragment : BaseFragment() {

    companion object {
        /**
         * Both arguments go into a Bundle so Android can restore them when it re-creates the
         * fragment.
         */
        fun newInstance(showBack: String, title: String): WireReportRootFragment {
            val fragment = WireReportRootFragment()
            val bundle = Bundle()
            bundle.putString("showBack", showBack)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created lazily on first access, which happens in initData when the adapter takes
     * loader.dataList.
     */
    private val loader by lazy { PageLoader(mBaseActivity(), "api/telrozo/spiderlist", SpiderBean::class.java) }

    override fun getLayout(): Int = R.layout.fragment_wire_report

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(mBaseActivity(), spanCount = 1)
    }

    override fun setListener() {
    }

    override fun initData() {
        initTitleBar()
        // The adapter receives loader.dataList itself, so the rows and the loader work on one
        // list.
        val adapter = WireReportAdapter(loader.dataList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        loader.bind(requireView().findViewById(R.id.refreshLayout), adapter)
    }
}
