/*
 * Binds each category into the same item_point_shop_class cell that RalveVioAllClassAdapter uses,
 * but with no special labels: every entry loads its smallimage and shows its class_name.
 */
package com.ralvevio.adapter

import android.widget.ImageView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.RalveVioChildrenBean
import com.utils.GlideHelper

//分类列表
class RalveVioClassAdapter(data: List<RalveVioChildrenBean>?) :
    BaseQuickAdapter<RalveVioChildrenBean, BaseViewHolder>(R.layout.item_point_shop_class, data) {
    override fun convert(holder: BaseViewHolder, bean: RalveVioChildrenBean) {
        val imageView = holder.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
        // The layout comes from cn.rongcloud.im.R, but the view ids come from com.wc0712.weic.R.
        GlideHelper.loadImage(mContext,imageView,bean.smallimage)
        holder.setText(com.wc0712.weic.R.id.commodityTitleText,bean.class_name)
    }
}
