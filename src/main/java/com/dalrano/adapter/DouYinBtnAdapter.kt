/*
 * Binds each LayoutBean to an item row: GlideHelper loads bean.img into the icon, and btn_name
 * becomes the title text.
 */
package com.dalrano.adapter

import android.widget.ImageView

import cn.rongcloud.im.R

import com.base.bean.LayoutBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.GlideHelper

class DouYinBtnAdapter(data: List<LayoutBean>) : BaseQuickAdapter<LayoutBean, BaseViewHolder>(R.layout.item_dou_yin_btn,data){
    override fun convert(holder: BaseViewHolder, bean: LayoutBean) {
        // The item layout comes from cn.rongcloud.im.R but the view ids come from
        // com.wc0712.weic.R, so both resource sets must define matching ids.
        GlideHelper.loadImage(mContext, holder.getView<ImageView>(com.wc0712.weic.R.id.iconImageView),bean.img)
        holder.setText(com.wc0712.weic.R.id.commodityTitleView,bean.btn_name)
    }
}
