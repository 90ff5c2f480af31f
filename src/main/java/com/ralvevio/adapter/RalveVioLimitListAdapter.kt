/*
 * Binds limited-time sale goods: the image, the title, a bar for the share of stock still unsold,
 * a remaining-count label, the sale price, and the original price with setUnderLine applied.
 */
package com.ralvevio.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.ralvevio.bean.RalveVioLimitTimeListBean
import com.utils.DataHelper
import com.utils.GlideHelper

class RalveVioLimitListAdapter(data: List<RalveVioLimitTimeListBean>?) :
    BaseQuickAdapter<RalveVioLimitTimeListBean, BaseViewHolder>(R.layout.item_point_shop_limit_list, data) {
    override fun convert(helper: BaseViewHolder, bean: RalveVioLimitTimeListBean) {

        val imageView = helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
        GlideHelper.loadImage(mContext,imageView,bean.master_image)
        helper.setText(com.wc0712.weic.R.id.commodityTitleText,bean.title)

        //进度条
        val progressBar = helper.getView<ProgressBar>(com.kc.openset.R.id.progressBar)
        val progressText = helper.getView<TextView>(R.id.progressText)
        // stock and sales are converted with toInt, and residue is the unsold amount, stock minus
        // sales.
        val totalInt=bean.stock.toInt()
        val salesInt=bean.sales.toInt()
        val residue =totalInt-salesInt//剩余
        val progress=DataHelper.reservedDecimal(residue/totalInt.toDouble()*100).toDouble().toInt()
        progressBar?.progress=progress
        progressText?.text="剩余${progress}%"

        // The label shows the unsold count, residue, not the original stock.
        helper.setText(com.wc0712.weic.R.id.commodityNumberText,"限量${residue}件")
        helper.getView<TextView>(com.wc0712.weic.R.id.commodityPriceText)?.text="抢购价:${bean.limit_price}"
        helper.getView<TextView>(com.wc0712.weic.R.id.oldPriceText)?.apply {
            text="原价:${bean.price}"
            setUnderLine(this)
        }
    }

}
