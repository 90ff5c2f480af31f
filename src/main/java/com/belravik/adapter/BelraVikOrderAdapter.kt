/*
 * Renders order rows. convert fills the price line, market price, order time, order number and
 * paid amount. The status field picks the status text colour and which of the cancel and failure
 * views are visible, while the shown status wording comes from status_msg, so status only drives
 * styling. The cancel view is registered as a child click target, so taps reach the host through
 * the adapter's item-child click listener, which identifies the order by position.
 */
package com.belravik.adapter

import android.graphics.Color
import android.text.Html
import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.ext.showViews
import com.ext.goneViews
import com.belravik.bean.BelraVikOrderListBean

/**
 * <pre>
 *     desc  : 订单列表
 * </pre>
 */
class BelraVikOrderAdapter(data: List<BelraVikOrderListBean>?) :
    BaseQuickAdapter<BelraVikOrderListBean, BaseViewHolder>(R.layout.item_video_recharge_order, data) {
    override fun convert(helper: BaseViewHolder, bean: BelraVikOrderListBean) {
        // Title and price share one TextView, e.g. title A and price 30 give A¥30.
        helper.getView<TextView?>(com.wc0712.weic.R.id.priceTextView)?.text = bean.title + "¥" + bean.price
        val oldPriceTextView = helper.getView<TextView?>(com.wc0712.weic.R.id.oldPriceText)
        oldPriceTextView?.setUnderLine()
        oldPriceTextView?.text = "市场价¥" + bean.old_price//原价
        val payStatusText = helper.getView<TextView?>(R.id.payStatusText)
        val cancelTextView = helper.getView<TextView?>(com.wc0712.weic.R.id.cancelTextView)
        val errorTextView = helper.getView<TextView?>(com.wc0712.weic.R.id.failTextView)
        payStatusText?.text = bean.status_msg
        // Every branch sets both optional views, so a recycled row never keeps the cancel or
        // failure view from an earlier order. Any status other than the three listed falls to the
        // grey default.
        when (bean.status) {
            "wait" -> {
                //待支付
                payStatusText?.setTextColor(Color.parseColor("#FF7613"))
                cancelTextView.showViews()
                errorTextView.goneViews()
            }
            "rec" -> {
                payStatusText?.setTextColor(Color.parseColor("#42A755"))
                cancelTextView.goneViews()
                errorTextView.goneViews()
            }
            "error" -> {
                //失败
                payStatusText?.setTextColor(Color.parseColor("#FF5656"))
                cancelTextView.goneViews()
                // The failure reason comes from api_msg and is filled in only for error orders.
                errorTextView?.text = "失败原因：" + bean.api_msg
                errorTextView.showViews()
            }
            else -> {
                //其他
                payStatusText?.setTextColor(Color.parseColor("#666666"))
                cancelTextView.goneViews()
                errorTextView.goneViews()
            }
        }
        helper.getView<TextView?>(com.wc0712.weic.R.id.timeTextView)?.text = "下单日期：" + bean.createtime//下单日期
        helper.getView<TextView?>(com.wc0712.weic.R.id.orderNumberText)?.text = "订单号码：" + bean.order_number
        // Only the label sits inside the grey font tag; the ¥ amount after it keeps the TextView's
        // own colour.
        helper.getView<TextView?>(com.wc0712.weic.R.id.payMoneyText)?.text =
            Html.fromHtml("<font color='#666666'>支付金额：</font>" + "¥" + bean.price)
        // Registered on every bind, even while the cancel view is gone. A gone view cannot be
        // tapped, so cancel clicks only come from waiting orders.
        helper.addOnClickListener(com.wc0712.weic.R.id.cancelTextView)
    }
}
