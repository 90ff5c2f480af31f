/*
 * Binds travel order rows: the image, title, order time, label, price from balance, underlined old
 * price and status text, plus two action buttons chosen by order_status. The buttons' text, style
 * and visibility and their click registration change with the status. A host that listens for
 * item-child clicks must read the bean's order_status to know what each button means at that
 * moment.
 */
package com.travel.adapter

import android.widget.ImageView
import android.widget.TextView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.ext.goneViews
import com.ext.showViews
import com.travel.bean.TravelOrderListBean
import com.utils.ColorHelper
import com.utils.GlideHelper

class TravelOrderAdapter(data: List<TravelOrderListBean>) :
    BaseQuickAdapter<TravelOrderListBean, BaseViewHolder>(R.layout.item_travel_order, data) {
    override fun convert(helper: BaseViewHolder, bean: TravelOrderListBean) {
        // 图片
        val commodityImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
        GlideHelper.loadImage(mContext,commodityImageView ,bean.faceImg)
        // 标题
        helper.setText(com.wc0712.weic.R.id.commodityTitleView ,bean.title)
        // 时间 createtime subTitle
        helper.setText(com.wc0712.weic.R.id.timeTextView ,"下单时间：${bean.createtime}")
        // The label view gets subTitle, while the time view gets createtime prefixed with "下单时间：".
        helper.setText(com.wc0712.weic.R.id.labelTextView ,bean.subTitle)

        // 价格
        helper.setText(com.wc0712.weic.R.id.commodityPriceView , "¥"+bean.balance)
        // 原价
        val commodityOldPrice = helper.getView<TextView>(com.wc0712.weic.R.id.commodityOldPrice)
        if (commodityOldPrice != null) {
            commodityOldPrice.text = "¥" + bean.old_price
            setUnderLine(commodityOldPrice)
        }
        // 状态
        helper.setText(com.wc0712.weic.R.id.statusTextView ,bean.status_lab)

        val cancelTextView = helper.getView<TextView>(com.wc0712.weic.R.id.cancelTextView)
        val confirmTextView = helper.getView<TextView>(com.wc0712.weic.R.id.confirmTextView)
        // There are four branches. "wait" shows 取消订单 and 立即支付, and "use" shows 申请退款 and 立即使用, both
        // with two buttons. "success" and every other value show a single 订单详情 button. For
        // example, an order_status of "cancel" falls to the else branch.
        when (bean.order_status) {
            // 立即支付、取消订单
            "wait" -> {
                // 取消订单
                cancelTextView?.text = "取消订单"
                cancelTextView?.setBackgroundResource(R.drawable.travel_order_cancel_bg)
                cancelTextView?.setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                // 立即支付
                confirmTextView?.text = "立即支付"
                confirmTextView?.setBackgroundResource(R.drawable.travel_order_confirm_bg)
                confirmTextView?.setTextColor(ColorHelper.getColor(mContext, R.color.main_color))
                // Both buttons are registered for child clicks. The same view ids carry different
                // actions per status: confirmTextView means pay under "wait" and use under "use".
                helper.addOnClickListener(com.wc0712.weic.R.id.cancelTextView, com.wc0712.weic.R.id.confirmTextView)

                // Both views are shown explicitly because a recycled row may have had
                // cancelTextView gone from an earlier "success" binding.
                showViews(cancelTextView)
                showViews(confirmTextView)
            }
            // 立即使用、申请退款
            "use" -> {
                // 申请退款
                cancelTextView?.text = "申请退款"
                cancelTextView?.setBackgroundResource(R.drawable.travel_order_cancel_bg)
                cancelTextView?.setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                // 立即使用
                confirmTextView?.text = "立即使用"
                confirmTextView?.setBackgroundResource(R.drawable.travel_order_confirm_bg)
                confirmTextView?.setTextColor(ColorHelper.getColor(mContext, R.color.main_color))
                helper.addOnClickListener(com.wc0712.weic.R.id.cancelTextView, com.wc0712.weic.R.id.confirmTextView)

                showViews(cancelTextView)
                showViews(confirmTextView)
            }
            // 订单详情
            "success" -> {
                // 订单详情
                confirmTextView?.text = "订单详情"
                confirmTextView?.setBackgroundResource(R.drawable.travel_order_cancel_bg)
                confirmTextView?.setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                // Only the confirm button is registered here, since the cancel button is removed
                // from the layout.
                helper.addOnClickListener(com.wc0712.weic.R.id.confirmTextView)

                // Hiding the cancel button is needed because a row recycled from "wait" or "use"
                // would otherwise still show it.
                goneViews(cancelTextView)
                showViews(confirmTextView)
            }
            // 其余状态：订单详情
            else -> {
                // This branch matches "success" step for step, so any unknown status is shown as a
                // finished order with only the details button.
                confirmTextView?.text = "订单详情"
                confirmTextView?.setBackgroundResource(R.drawable.travel_order_cancel_bg)
                confirmTextView?.setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
                helper.addOnClickListener(com.wc0712.weic.R.id.confirmTextView)

                goneViews(cancelTextView)
                showViews(confirmTextView)
            }
        }
    }
}
