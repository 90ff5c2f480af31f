/*
 * Shows KTV orders in one column from a paged loader and reloads them when another screen returns
 * a success result. Every new instance stores itself in the companion's mFragment. This lets an
 * outside activity pass its result to the latest instance through myActivityResult.
 */
package com.zalrolio.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.ext.initRecyclerView
import com.http.PageLoader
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

    /**
     * Runs on every construction, including when the system recreates the fragment, so mFragment
     * holds the last one built, not necessarily the one on screen.
     */
    init {
        mFragment = this
    }

    private val loader by lazy { PageLoader(mBaseActivity(), "api/zalrolio/orderlist", KtvOrderListBean::class.java) }

    override fun getLayout(): Int = R.layout.fragment_ktv_order

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(mBaseActivity(), spanCount = 1)
    }

    override fun setListener() {
    }

    override fun initData() {
        initTitleBar()
        val adapter = KtvOrderAdapter(loader.dataList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        loader.bind(requireView().findViewById(R.id.refreshLayout), adapter)
    }

    /**
     * 其它页面返回 RESULT_OK 时重新加载
     */
    fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // isAdded prevents reloading a detached fragment; any result other than RESULT_OK is
        // ignored.
        if (Activity.RESULT_OK == resultCode && isAdded) {
            loader.reload()
        }
    }
}
