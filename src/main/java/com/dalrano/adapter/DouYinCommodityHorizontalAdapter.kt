/*
 * Binds a DouYinCommodityListBean to a horizontal row. Besides image, title, shop and price, the
 * row shows a sales line built from itemsale2 and a commission block when it is enabled.
 */
package com.dalrano.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrano.bean.DouYinCommodityListBean
import com.ext.inVisibleViews
import com.ext.showViews
import com.utils.CommodityImageHelper
import com.utils.GlideHelper

class DouYinCommodityHorizontalAdapter(data: List<DouYinCommodityListBean>) : BaseQuickAdapter<DouYinCommodityListBean, BaseViewHolder>(R.layout.item_dou_yin_commodity_horizontal,data){
    override fun convert(helper: BaseViewHolder, bean: DouYinCommodityListBean) {
        // itemsale2 is placed as-is between two fixed text fragments; if it is null, Kotlin's
        // string template inserts the text "null".
        helper.setText(com.wc0712.weic.R.id.saleNumberView,"近2小时售出 ${bean.itemsale2}单")
        GlideHelper.loadImage(mContext, helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView),bean.itempic)
        helper.setText(com.wc0712.weic.R.id.commodityTitleView,CommodityImageHelper.setCommodityLeftImage(mContext,"douYin",bean.itemshorttitle))
        helper.setText(com.wc0712.weic.R.id.shopNameView,bean.shop_name)
        helper.setText(com.wc0712.weic.R.id.commodityPriceView,bean.itemendprice)
        val shareEarnLayout = helper.getView<LinearLayout>(com.wc0712.weic.R.id.shareEarnLayout)
        // Only the string "1" shows the commission amount with a ¥ prefix. Both branches run on
        // every bind, so a recycled row never keeps the previous item's state.
        if ("1" == bean.is_open_dycommission){
            helper.setText(com.wc0712.weic.R.id.shareEarnView,"¥${bean.commission_balance}")
            shareEarnLayout.showViews()
        }else shareEarnLayout.inVisibleViews()
    }
}
