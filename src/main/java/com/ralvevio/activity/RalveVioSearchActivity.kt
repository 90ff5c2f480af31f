/*
 * Reads the keyword when the search button is tapped and opens the product list for it; a blank
 * keyword only shows a toast.
 */
package com.ralvevio.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.utils.ToastHelper

/**
 * 商品搜索：输入关键词后打开商品列表
 */
class RalveVioSearchActivity : BaseActivity() {

    override fun getLayoutResource() = R.layout.activity_ralve_vio_search

    override fun initView() {}

    override fun initData() {}

    override fun setListener() {
        findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.searchTextView)?.setOnClickListener {
            // Because the input is trimmed, input made only of spaces counts as empty; the list is
            // opened with only a keyword, so its title shows that keyword.
            val keyword = findViewById<EditText>(R.id.keywordEditText).text.toString().trim()
            if (TextUtils.isEmpty(keyword)) {
                ToastHelper.shortToast(this, "请输入搜索内容")
            } else {
                RalveVioCommodityListActivity.startActivity(this, keyword = keyword)
            }
        }
    }
}
