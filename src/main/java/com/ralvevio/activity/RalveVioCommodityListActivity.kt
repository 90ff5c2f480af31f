package com.ralvevio.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.ext.initRecyclerView
import com.ext.initSmartRefreshLayout
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.ralvevio.adapter.RalveVioItemAdapter
import com.ralvevio.bean.RalveVioItemBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.utils.StringHelper
import com.utils.ToastHelper

/**
 * 商品列表：某个分类（categroy）或某个关键词的商品，点一行打开详情
 */
class RalveVioCommodityListActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, className: String = "", categroy: String = "", keyword: String = "") {
            val intent = Intent(context, RalveVioCommodityListActivity::class.java)
            intent.putExtra("className", className)
            intent.putExtra("categroy", categroy)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }

    private val getCategroy by lazy { intent.getStringExtra("categroy") ?: "" }
    private val getKeyword by lazy { intent.getStringExtra("keyword") ?: "" }
    private var mAdapter: RalveVioItemAdapter? = null
    private val dataList = ArrayList<RalveVioItemBean>()
    private var pageIndex = 1

    override fun getLayoutResource() = R.layout.activity_ralve_vio_commodity_list

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(this, spanCount = 1)
    }

    override fun setListener() {
        findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener { finish() }
    }

    override fun initData() {
        // 标题：分类名，没有时用关键词
        val className = intent.getStringExtra("className") ?: ""
        findViewById<TextView>(R.id.centerText)?.text = if (TextUtils.isEmpty(className)) getKeyword else className
        mAdapter = RalveVioItemAdapter(dataList)
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            RalveVioCommodityDetailActivity.startActivity(this, dataList[position].title, itemId = dataList[position].id, from = "commodityList")
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.initSmartRefreshLayout(
            onRefresh = OnRefreshListener {
                dataList.clear()
                mAdapter?.notifyDataSetChanged()
                requestList(1)
            },
            onLoadMore = OnLoadMoreListener { requestList(pageIndex + 1) })
    }

    private fun requestList(page: Int) {
        val paramMap = HashMap<String, String?>()
        paramMap["category"] = getCategroy
        paramMap["keyword"] = getKeyword
        paramMap["page"] = page.toString()
        paramMap["pagesize"] = "10"
        HttpHelper.post(this, StringHelper.getHomeUrl(this) + "api/ralvevio/itemlist", paramMap, RalveVioItemBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                val response = result as HttpResult<*>
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run { finishRefresh(); finishLoadMore() }
                if (response.errcode == 200) {
                    pageIndex = page
                    (response.data as? List<*>)?.let { dataList.addAll(it.filterIsInstance<RalveVioItemBean>()) }
                    mAdapter?.notifyDataSetChanged()
                } else {
                    ToastHelper.shortToast(this@RalveVioCommodityListActivity, response.errmsg)
                }
            }
        })
    }
}
