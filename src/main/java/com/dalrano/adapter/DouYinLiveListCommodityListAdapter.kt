/*
 * Binds the commodity previews nested inside a live-room card: cover, title and live_room_price
 * from a DouYinCommodityListBean. Item clicks are wired by DouYinLiveRoomListAdapter, which opens
 * the detail screen by product_id.
 */
package com.dalrano.adapter

import android.widget.ImageView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrano.bean.DouYinCommodityListBean
import com.utils.GlideHelper

class DouYinLiveListCommodityListAdapter(data: List<DouYinCommodityListBean>) : BaseQuickAdapter<DouYinCommodityListBean, BaseViewHolder>(R.layout.item_dou_yin_live_list_commodity_list,data){
    override fun convert(helper: BaseViewHolder, bean: DouYinCommodityListBean) {
        GlideHelper.loadImage(mContext, helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView),bean.cover)
        helper.setText(com.wc0712.weic.R.id.commodityTitleView,bean.title)
        helper.setText(com.wc0712.weic.R.id.commodityPriceView,bean.live_room_price)
    }
}
