/*
 * Binds each item bean into one row of item_ralve_vio_item: the main image is loaded through
 * GlideHelper and the price line is built by StringHelper from four price fields.
 */
package com.ralvevio.adapter

import android.widget.ImageView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.RalveVioItemBean
import com.utils.GlideHelper
import com.utils.StringHelper

/**
 * 商品行：图片、标题、价格（商品列表与确认订单共用）
 */
class RalveVioItemAdapter(data: List<RalveVioItemBean>) : BaseQuickAdapter<RalveVioItemBean, BaseViewHolder>(R.layout.item_ralve_vio_item, data) {

    override fun convert(helper: BaseViewHolder, bean: RalveVioItemBean) {
        GlideHelper.loadImage(mContext, helper.getView<ImageView>(R.id.commodityImageView), bean.master_image)
        helper.setText(R.id.commodityTitleText, bean.title)
        // All four amounts go to getBalanceString together, so the row's price text is whatever
        // that helper composes from them.
        helper.setText(R.id.commodityPriceText, StringHelper.getBalanceString(mContext, bean.price, bean.score, bean.exchange_balance, bean.balance))
    }
}
