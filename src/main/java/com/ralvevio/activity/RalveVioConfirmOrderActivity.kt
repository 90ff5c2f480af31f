/*
 * Shows the items and payment note of an order passed in the Intent, and on submit posts the item
 * and its chosen specification to create the order. A successful reply shows a toast and closes
 * the page; a failed one shows the error message and keeps the page open.
 */
package com.ralvevio.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.ext.initRecyclerView
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.ralvevio.adapter.RalveVioItemAdapter
import com.ralvevio.bean.RalveVioConfirmOrderBean
import com.utils.StringHelper
import com.utils.ToastHelper

/**
 * 确认订单：订单里的商品和支付说明，提交后创建订单
 */
class RalveVioConfirmOrderActivity : BaseActivity() {

    companion object {
        /**
         * The bean travels as a Serializable extra under "bean", which initData reads back.
         */
        fun startActivity(context: Context, bean: RalveVioConfirmOrderBean) {
            val intent = Intent(context, RalveVioConfirmOrderActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Empty until initData replaces it; a missing extra, or one of the wrong type, leaves this
     * default in place.
     */
    private var bean = RalveVioConfirmOrderBean()

    override fun getLayoutResource() = R.layout.activity_ralve_vio_confirm_order

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(this, spanCount = 1)
    }

    override fun setListener() {
        findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener { finish() }
        // onCreate runs initData before setListener, so the bean from the Intent is in place
        // before submit can be tapped.
        findViewById<TextView>(R.id.submitTextView)?.setOnClickListener { createOrder() }
    }

    override fun initData() {
        (intent.getSerializableExtra("bean") as? RalveVioConfirmOrderBean)?.let { bean = it }
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = RalveVioItemAdapter(bean.commodityList)
        findViewById<TextView>(R.id.payMsgText)?.text = bean.pay_msg
    }

    /**
     * 下单：详情的商品与所选规格
     */
    private fun createOrder() {
        val paramMap = HashMap<String, String?>()
        paramMap["itemId"] = bean.itemId
        paramMap["specificationId"] = bean.specificationId
        paramMap["specificationValue"] = bean.specificationValue
        // Any::class.java is passed because only errcode and errmsg are used from the reply.
        HttpHelper.post(this, StringHelper.getHomeUrl(this) + "api/ralvevio/createorder", paramMap, Any::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                val response = result as HttpResult<*>
                if (response.errcode == 200) {
                    ToastHelper.shortToast(this@RalveVioConfirmOrderActivity, "下单成功")
                    finish()
                } else {
                    ToastHelper.shortToast(this@RalveVioConfirmOrderActivity, response.errmsg)
                }
            }
        })
    }
}
