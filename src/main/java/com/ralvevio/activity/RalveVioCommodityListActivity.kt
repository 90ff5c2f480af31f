/*
 * Shows a paged product list filtered by the category and keyword from the Intent, titled with the
 * category name or, if that is empty, the keyword. The adapter and the loader share one data list,
 * so the adapter always shows what the loader has appended, and tapping a row opens the detail
 * page for that row's product.
 */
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
import com.http.PageLoader
import com.ralvevio.adapter.RalveVioItemAdapter
import com.ralvevio.bean.RalveVioItemBean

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

    /**
     * Read once and reused both for the title and for every page request.
     */
    private val getKeyword by lazy { intent.getStringExtra("keyword") ?: "" }
    private val loader by lazy {
        // The "categroy" extra is sent as the "category" parameter, and the lambda reads it again
        // on each page request.
        PageLoader(this, "api/ralvevio/itemlist", RalveVioItemBean::class.java) { mapOf("category" to (intent.getStringExtra("categroy") ?: ""), "keyword" to getKeyword) }
    }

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
        val adapter = RalveVioItemAdapter(loader.dataList)
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = loader.dataList[position]
            RalveVioCommodityDetailActivity.startActivity(this, bean.title, itemId = bean.id, from = "commodityList")
        }
        // bind comes after the adapter is attached because it starts the first refresh at once,
        // which clears the list and loads page 1.
        loader.bind(findViewById(R.id.refreshLayout), adapter)
    }
}
