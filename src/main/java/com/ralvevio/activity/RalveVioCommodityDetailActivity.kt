/*
 * Hosts the commodity detail fragment as the root of a shared layout, passing it "show" along with
 * the title, item id and source from the Intent.
 */
package com.ralvevio.activity

import android.content.Context
import android.content.Intent
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.ralvevio.fragment.RalveVioCommodityDetailTwoRootFragment

/**
 * 商品详情：在 activity_common 里放 RalveVioCommodityDetailTwoRootFragment（显示返回）
 */
class RalveVioCommodityDetailActivity : BaseActivity() {

    companion object {
        /**
         * Every argument defaults to an empty string, so callers can name only the ones they have.
         */
        fun startActivity(context: Context, title: String = "", itemId: String = "", from: String = "") {
            val intent = Intent(context, RalveVioCommodityDetailActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("itemId", itemId)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResource() = R.layout.activity_common

    override fun initView() {}

    override fun setListener() {}

    override fun initData() {
        // Missing extras become empty strings before they reach the fragment.
        loadRootFragment(
            R.id.frameLayout,
            RalveVioCommodityDetailTwoRootFragment.newInstance(
                "show",
                intent.getStringExtra("title") ?: "",
                intent.getStringExtra("itemId") ?: "",
                intent.getStringExtra("from") ?: ""
            )
        )
    }
}
