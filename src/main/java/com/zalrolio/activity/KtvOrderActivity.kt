/*
 * Shows the order list by hosting KtvOrderRootFragment: startActivity passes showBack and title as
 * extras, initData reads them back and loads the fragment into frameLayout, and activity results
 * are passed on to that fragment.
 */
package com.zalrolio.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cn.rongcloud.im.R

import com.base.activity.BaseActivity
import com.zalrolio.fragment.KtvOrderRootFragment

/**
 * 描述：订单列表
 */
class KtvOrderActivity : BaseActivity() {

    companion object {

        /**
         * Does nothing when context is null; showBack defaults to "show" and title to the order
         * list heading.
         */
        fun startActivity(context: Context?, showBack: String = "show", title: String = "订单列表") {
            val intent = Intent(context, KtvOrderActivity::class.java)
            intent.putExtra("showBack", showBack)
            intent.putExtra("title", title)
            context?.startActivity(intent)
        }
    }

    private var getShowBack = ""
    private var getTitle = ""

    override fun getLayoutResource() = R.layout.activity_common

    override fun initView() {}

    override fun setListener() {}

    override fun initData() {
        // A missing or empty extra leaves the empty-string default in place.
        if (!TextUtils.isEmpty(intent.getStringExtra("showBack"))) {
            getShowBack = intent.getStringExtra("showBack")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            getTitle = intent.getStringExtra("title")
        }
        loadRootFragment(R.id.frameLayout, KtvOrderRootFragment.newInstance(getShowBack, getTitle))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the fragment through the static KtvOrderRootFragment.mFragment, not
        // through the fragment manager.
        KtvOrderRootFragment.mFragment.myActivityResult(requestCode, resultCode, data)
    }
}
