/*
 * Fills a grid cell from a DouYinCommodityListBean. The image view is first resized to a height
 * derived from the screen width, and then Glide loads item_pic. Title, price, sales count and shop
 * name are set, and a commission block is shown or hidden per item.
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
import com.utils.DensityHelper
import com.utils.GlideHelper
import com.utils.GlobalData

class DouYinCommodityGridAdapter(data: List<DouYinCommodityListBean>) : BaseQuickAdapter<DouYinCommodityListBean, BaseViewHolder>(R.layout.item_dou_yin_commodity_grid,data){
    override fun convert(helper: BaseViewHolder, bean: DouYinCommodityListBean) {
        val commodityImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
        // Copies the image view's current params into a LinearLayout.LayoutParams; the !! throws
        // if the view has no params yet.
        val layoutParams = LinearLayout.LayoutParams(commodityImageView?.layoutParams!!)
        // For example, a 1080 px wide screen where dp2px(35) returns 105 gives 540 - 105 = 435 px.
        // This runs on every bind, so recycled cells keep the same height.
        layoutParams.height = GlobalData.getInstance().screenData.screenWidth/2 - DensityHelper.dp2px(35)
        commodityImageView.layoutParams = layoutParams
        GlideHelper.loadImage(mContext, commodityImageView,bean.item_pic)
        helper.setText(com.wc0712.weic.R.id.commodityTitleView,CommodityImageHelper.setCommodityLeftImage(mContext,"douYin",bean.itemtitle))
        helper.setText(com.wc0712.weic.R.id.commodityPriceView,bean.end_price)
        val shareEarnLayout = helper.getView<LinearLayout>(com.wc0712.weic.R.id.shareEarnLayout)
        // Putting the literal first means a null flag simply fails the test. Only the exact string
        // "1" shows the ¥ amount, and any other value hides the layout through inVisibleViews, so
        // a recycled cell never keeps another item's commission.
        if ("1" == bean.is_open_dycommission){
            helper.setText(com.wc0712.weic.R.id.shareEarnView,"¥${bean.commission_balance}")
            shareEarnLayout.showViews()
        }else shareEarnLayout.inVisibleViews()
        helper.setText(com.wc0712.weic.R.id.saleNumberView,"已售${bean.sales}")
        helper.setText(com.wc0712.weic.R.id.shopNameView,bean.shop_name)
    }
}
