/*
 * Binds one order row. The order number, cover, title, listed price and order time go straight
 * into views, while the amount actually paid is built as HTML so it can be coloured separately.
 */
package com.video.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.GlideHelper
import com.video.bean.VideoOrderListBean

/**
 * 视频订单适配器
 */
class VideoOrderAdapter(data: MutableList<VideoOrderListBean>) : BaseQuickAdapter<VideoOrderListBean, BaseViewHolder>(R.layout.item_video_order, data) {

    override fun convert(helper: BaseViewHolder, bean: VideoOrderListBean) { helper.run {
        //订单编号
        setText(R.id.orderNumberText, "订单编号：" + bean.order_id)

        //封面图
        val imageView = getView<ImageView>(R.id.videoImageView)
        GlideHelper.loadImage(mContext, imageView, bean.cover)

        //标题
        setText(R.id.titleTextView, bean.title)
        //价格（标注）
        setText(R.id.priceTextView, "¥" + bean.price)
        //下单时间
        setText(R.id.timeTextView, "下单时间：" + bean.createtime)
        //实付
        val payMoneyText = getView<TextView>(R.id.payMoneyText)
        payMoneyText?.also {
            // The font tag colours only balance_label. The "实际支付：" prefix keeps the TextView's own
            // colour.
            it.text = Html.fromHtml("实际支付：<font color='#FE1D4D'>" + bean.balance_label + "</font>")
        }
    } }
}
