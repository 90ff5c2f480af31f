/*
 * Binds a DouYinCommodityListBean to a horizontal row. Glide loads itempic, the short title is
 * passed through CommodityImageHelper to get its leading image, and then shop, price and an
 * optional commission block are filled.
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

class DouYinCommodityHorizontal1Adapter(data: List<DouYinCommodityListBean>) : BaseQuickAdapter<DouYinCommodityListBean, BaseViewHolder>(R.layout.item_dou_yin_commodity_horizontal_1,data){
    override fun convert(helper: BaseViewHolder, bean: DouYinCommodityListBean) {
        // Reads itempic, itemshorttitle and itemendprice, not the item_pic, itemtitle and
        // end_price fields that the grid adapter uses, so beans given to this list need these
        // fields filled.
        GlideHelper.loadImage(mContext, helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView),bean.itempic)
        helper.setText(com.wc0712.weic.R.id.commodityTitleView,CommodityImageHelper.setCommodityLeftImage(mContext,"douYin",bean.itemshorttitle))
        helper.setText(com.wc0712.weic.R.id.shopNameView,bean.shop_name)
        val shareEarnLayout = helper.getView<LinearLayout>(com.wc0712.weic.R.id.shareEarnLayout)
        // As in the grid, only "1" shows the commission. Any other value hides the layout again,
        // so recycled rows are reset.
        if ("1" == bean.is_open_dycommission){
            helper.setText(com.wc0712.weic.R.id.shareEarnView,"¥${bean.commission_balance}")
            shareEarnLayout.showViews()
        }else shareEarnLayout.inVisibleViews()
        helper.setText(com.wc0712.weic.R.id.commodityPriceView,bean.itemendprice)
    }
}
