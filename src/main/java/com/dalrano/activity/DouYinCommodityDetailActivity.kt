/*
 * Takes a product id from the Intent, posts it to the detail endpoint and fills in the image,
 * title, price and shop name when the reply arrives on the main thread. A failed reply, or one
 * without a single product object, only shows the error message as a toast.
 */
package com.dalrano.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.dalrano.bean.DouYinCommodityListBean
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.utils.GlideHelper
import com.utils.StringHelper
import com.utils.ToastHelper

/**
 * 抖音商品详情：按 product_id 请求，显示图片、标题、价格、店铺
 */
class DouYinCommodityDetailActivity : BaseActivity() {

    companion object {
        /**
         * Starts the page with the product id as the "product_id" extra, which initData reads
         * back.
         */
        fun startActivity(context: Context, product_id: String) {
            val intent = Intent(context, DouYinCommodityDetailActivity::class.java)
            intent.putExtra("product_id", product_id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResource() = R.layout.activity_dou_yin_commodity_detail

    override fun initView() {}

    override fun setListener() {
        findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener { finish() }
    }

    override fun initData() {
        val paramMap = HashMap<String, String?>()
        // A missing extra is sent as an empty string; the request is not skipped.
        paramMap["product_id"] = intent.getStringExtra("product_id") ?: ""
        HttpHelper.post(this, StringHelper.getHomeUrl(this) + "api/dalrano/detail", paramMap, DouYinCommodityListBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                val response = result as HttpResult<*>
                // as? turns a list or absent data into null, so only a single parsed product
                // counts as success.
                val bean = response.data as? DouYinCommodityListBean
                if (response.errcode == 200 && bean != null) {
                    // 图片字段两种写法：itempic 为空时用 item_pic
                    GlideHelper.loadImage(mBaseActivity(), findViewById<ImageView>(R.id.commodityImageView), if (TextUtils.isEmpty(bean.itempic)) bean.item_pic else bean.itempic)
                    findViewById<TextView>(R.id.commodityTitleText)?.text = bean.itemtitle
                    // The price is shown as given with a yen sign in front; for example "19.9"
                    // becomes "¥19.9".
                    findViewById<TextView>(R.id.commodityPriceText)?.text = "¥${bean.itemendprice}"
                    findViewById<TextView>(R.id.shopNameText)?.text = bean.shop_name
                } else {
                    ToastHelper.shortToast(mBaseActivity(), response.errmsg)
                }
            }
        })
    }
}
