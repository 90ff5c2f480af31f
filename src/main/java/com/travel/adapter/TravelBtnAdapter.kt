/*
 * Fills each item_travel_btn row with the entry's name and loads its img through GlideHelper into
 * the icon view.
 */
package com.travel.adapter

import android.widget.ImageView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.travel.bean.TravelHomeClassListBean
import com.utils.GlideHelper

class TravelBtnAdapter(data: List<TravelHomeClassListBean>) :
    BaseQuickAdapter<TravelHomeClassListBean, BaseViewHolder>(R.layout.item_travel_btn, data) {
    override fun convert(helper: BaseViewHolder, bean: TravelHomeClassListBean) {
        val iconImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.iconImageView)
        // The row's context is used for the image load, and bean.img is passed to GlideHelper
        // unchanged.
        GlideHelper.loadImage(mContext ,iconImageView ,bean.img)
        helper.setText(com.wc0712.weic.R.id.titleTextView ,bean.name)
    }
}
