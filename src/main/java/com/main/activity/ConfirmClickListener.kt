/*
 * Opens the item's link in another app through ACTION_VIEW and closes the page; an empty or null
 * link only shows a toast and keeps the page open.
 */
package com.main.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.utils.ToastHelper
import com.viewmodel.bean.AiSearchBean

/**
 * AI搜索页的确认按钮：用浏览器打开商品链接并关闭页面；没有链接时只提示
 */
class ConfirmClickListener(private val data: AiSearchBean, private val activity: Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (TextUtils.isEmpty(data.item_url)) {
            ToastHelper.shortToast(activity, "链接为空")
            return
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.item_url)))
        activity.finish()
    }
}
