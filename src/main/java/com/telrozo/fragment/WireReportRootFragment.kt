package com.telrozo.fragment

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.ext.goneViews
import com.ext.initRecyclerView
import com.ext.showViews
import com.http.PageLoader
import com.telrozo.adapter.WireReportAdapter
import com.telrozo.bean.SpiderBean
import com.utils.ColorHelper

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
    private val loader by lazy { PageLoader(mBaseActivity(), "api/telrozo/spiderlist", SpiderBean::class.java) }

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
        val adapter = WireReportAdapter(loader.dataList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        loader.bind(requireView().findViewById(R.id.refreshLayout), adapter)
    }
}
