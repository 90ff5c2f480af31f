/*
 * Binds commodity cards: the face image, title, an optional end-time countdown, sales count, area
 * and distance, share text, coupon amount, price and a struck-through old price.
 */
package com.travel.adapter

import android.widget.ImageView
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.ext.goneViews
import com.ext.showViews
import com.obrovex.helper.CountDownNumHelper
import com.obrovex.helper.HeightHelper
import com.travel.bean.TravelCommodityListBean
import com.utils.GlideHelper

class TravelCommodityHorizontalAdapter(data: List<TravelCommodityListBean>) :
    BaseQuickAdapter<TravelCommodityListBean, BaseViewHolder>(R.layout.item_travel_commodity_horizontal, data) {
    override fun convert(helper: BaseViewHolder, bean: TravelCommodityListBean) {
        // 商品图片
        val commodityImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
        // The image view's height is set through HeightHelper with the values 670 and 313 before
        // Glide loads into the view.
        HeightHelper.setViewHeightInLinearLayout(
            commodityImageView,
            670,
            313
        )
        GlideHelper.loadImage(mContext, commodityImageView, bean.faceImg)
        // 标题
        helper.setText(com.wc0712.weic.R.id.commodityTitleView, bean.title)

        // 结束时间倒计时，show_end_time 为 "1" 时显示
        val countdownView = helper.getView<CountdownView>(com.wc0712.weic.R.id.countdownView)
        // The countdown appears only when show_end_time is exactly "1"; any other value, including
        // null, takes the else branch. Both branches set visibility, so a recycled row does not
        // keep the previous item's countdown.
        if ("1" == bean.show_end_time) {
            // The countdown length comes from CountDownNumHelper, which converts bean.endTime.
            countdownView?.start(CountDownNumHelper.getCountDownNum(bean.endTime))
            showViews(countdownView)
        } else {
            goneViews(countdownView)
        }

        // 已售数量
        helper.setText(com.wc0712.weic.R.id.saleNumberView, bean.channelSaleAmount + "人购买")
        // 底部 - 距离文字描述
        helper.setText(com.wc0712.weic.R.id.distanceTextView, bean.area +" | "+ bean.distance)
        // 设置描述
        helper.setText(com.wc0712.weic.R.id.describeTextView, bean.shareText)
        // 返回红包利润
        helper.setText(com.wc0712.weic.R.id.commodityCouponPrice, bean.coupon_price + "元")
        // 价格
        helper.setText(com.wc0712.weic.R.id.commodityPriceView, bean.price)
        // 原价
        val commodityOldPrice = helper.getView<TextView>(com.wc0712.weic.R.id.commodityOldPrice)
        // The "¥" prefix and underline are applied only when the view exists, and they are set
        // again on every bind.
        if (commodityOldPrice != null) {
            commodityOldPrice.text = "¥" + bean.old_price
            setUnderLine(commodityOldPrice)
        }
    }
}
