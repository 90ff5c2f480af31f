/*
 * Binds a DouYinLiveRoomCommodityListBean to a row with cover, title and live_room_price, and
 * exposes the intoLiveRoom button as a child click.
 */
package com.dalrano.adapter

import android.widget.ImageView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrano.bean.DouYinLiveRoomCommodityListBean
import com.utils.GlideHelper

class DouYinLiveRoomCommodityListAdapter(data: List<DouYinLiveRoomCommodityListBean>) : BaseQuickAdapter<DouYinLiveRoomCommodityListBean, BaseViewHolder>(R.layout.item_dou_yin_live_room_commodity_list,data){
    override fun convert(helper: BaseViewHolder, bean: DouYinLiveRoomCommodityListBean) {
        GlideHelper.loadImage(mContext, helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView),bean.cover)
        helper.setText(com.wc0712.weic.R.id.commodityTitleView,bean.title)
        helper.setText(com.wc0712.weic.R.id.commodityPriceView,bean.live_room_price)
        // Registers intoLiveRoom with BaseQuickAdapter's child-click mechanism, so a tap reaches
        // the OnItemChildClickListener the owner sets, not the row's item click.
        helper.addOnClickListener(com.wc0712.weic.R.id.intoLiveRoom)
    }
}
