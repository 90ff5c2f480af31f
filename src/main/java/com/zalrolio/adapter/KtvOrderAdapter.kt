/*
 * Binds each KtvOrderListBean to an order row: cover image, shop name, creation time, meal label,
 * total price and status text. It then configures the two bottom buttons from bean.status. For
 * "wait" and "pay", both buttons are shown with status-specific labels. For "cancel", "success",
 * "refunding" or any other value, the left button is hidden and the right one becomes a gray
 * details button. Click listeners are registered only for the buttons left visible, and the same
 * view ids serve every status.
 */
package com.zalrolio.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.goneViews
import com.ext.showViews
import com.zalrolio.bean.KtvOrderListBean
import com.utils.ColorHelper
import com.utils.GlideHelper

class KtvOrderAdapter(data: List<KtvOrderListBean>) : BaseQuickAdapter<KtvOrderListBean, BaseViewHolder>(R.layout.item_ktv_order, data) {

    override fun convert(helper: BaseViewHolder, bean: KtvOrderListBean) {
        // Cover image and shop name come from the nested aroundshop object, the label from the
        // nested setmeal object.
        GlideHelper.loadImage(mContext, helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView), bean.aroundshop.ico)//封面
        helper.setText(com.wc0712.weic.R.id.commodityTitleView, bean.aroundshop.name)//歌厅名称
        helper.setText(com.wc0712.weic.R.id.timeTextView, "下单时间：${bean.createtime}")//下单时间
        helper.setText(com.wc0712.weic.R.id.labelTextView, bean.setmeal.title)//类型 ：大厅 豪华包
        helper.setText(com.wc0712.weic.R.id.commodityPriceView, "¥${bean.all_price}")//价格
        helper.setText(com.wc0712.weic.R.id.statusTextView, bean.status_text)//状态 文字
        val cancelTextView = helper.getView<TextView>(com.wc0712.weic.R.id.cancelTextView)//底部左边按钮（类型不同文字不同）
        val confirmTextView = helper.getView<TextView>(com.wc0712.weic.R.id.confirmTextView)//底部右边按钮（类型不同文字不同）

        //订单状态（wait：待支付(取消订单、立即支付)，pay：已支付(申请退款、立即使用)，cancel：已取消(订单详情)，success：已完成(订单详情)，refunding：退款中(订单详情)）
        when (bean.status) {
            "wait" -> {
                // A pending order offers cancel on the left and pay on the right, each with its
                // own background and text color.
                cancelTextView?.apply {
                    text = "取消订单"
                    setBackgroundResource(R.drawable.travel_order_cancel_bg)
                    setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                }
                confirmTextView?.apply {
                    text = "立即支付"
                    setBackgroundResource(R.drawable.travel_order_confirm_bg)
                    setTextColor(ColorHelper.getColor(mContext, R.color.main_color))
                }
                // Both ids report to the adapter's child click listener; since the ids are the
                // same for every status, that listener must check bean.status to tell cancelling
                // from refunding or paying from using.
                helper.addOnClickListener(com.wc0712.weic.R.id.cancelTextView, com.wc0712.weic.R.id.confirmTextView)
                // Shown explicitly because a reused row may come from an order whose left button
                // was gone.
                showViews(cancelTextView)
                showViews(confirmTextView)
            }
            "pay" -> {
                // A paid order reuses the two buttons for refund and use, in the same styles as a
                // pending order.
                cancelTextView?.apply {
                    text = "申请退款"
                    setBackgroundResource(R.drawable.travel_order_cancel_bg)
                    setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                }
                confirmTextView?.apply {
                    text = "立即使用"
                    setBackgroundResource(R.drawable.travel_order_confirm_bg)
                    setTextColor(ColorHelper.getColor(mContext, R.color.main_color))
                }
                helper.addOnClickListener(com.wc0712.weic.R.id.cancelTextView, com.wc0712.weic.R.id.confirmTextView)
                showViews(cancelTextView)
                showViews(confirmTextView)
            }
            "cancel" -> {
                // Only the right button remains, relabelled as order details and given the gray
                // cancel style rather than the main-color one.
                confirmTextView?.apply {
                    text = "订单详情"
                    setBackgroundResource(R.drawable.travel_order_cancel_bg)
                    setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                }
                // Only the right button is registered, matching the single visible action.
                helper.addOnClickListener(com.wc0712.weic.R.id.confirmTextView)
                // Hiding the left button also clears the visible state a reused row may carry from
                // a pending or paid order.
                goneViews(cancelTextView)
                showViews(confirmTextView)
            }
            "success" -> {
                // Completed orders get the same single details button as cancelled ones.
                confirmTextView?.apply {
                    text = "订单详情"
                    setBackgroundResource(R.drawable.travel_order_cancel_bg)
                    setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                }
                helper.addOnClickListener(com.wc0712.weic.R.id.confirmTextView)
                goneViews(cancelTextView)
                showViews(confirmTextView)
            }
            "refunding" -> {
                // Orders being refunded also show only the details button, so no refund or payment
                // action is offered from this row.
                confirmTextView?.apply {
                    text = "订单详情"
                    setBackgroundResource(R.drawable.travel_order_cancel_bg)
                    setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                }
                helper.addOnClickListener(com.wc0712.weic.R.id.confirmTextView)
                goneViews(cancelTextView)
                showViews(confirmTextView)
            }
            else -> {
                // Any unrecognised status falls back to the details-only layout, so it never shows
                // the cancel or pay actions.
                confirmTextView?.apply {
                    text = "订单详情"
                    setBackgroundResource(R.drawable.travel_order_cancel_bg)
                    setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                }
                helper.addOnClickListener(com.wc0712.weic.R.id.confirmTextView)
                goneViews(cancelTextView)
                showViews(confirmTextView)
            }
        }
    }
}
