/*
 * Binds category entries into item_point_shop_class cells with an image and the class_name. The
 * two fixed labels "全部分类" and "收起分类" get bundled mipmap icons, and every other entry loads its own
 * smallimage.
 */
package com.ralvevio.adapter

import android.widget.ImageView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.RalveVioChildrenBean
import com.utils.GlideHelper

//全部分类
class RalveVioAllClassAdapter(data: List<RalveVioChildrenBean>?) :
    BaseQuickAdapter<RalveVioChildrenBean, BaseViewHolder>(R.layout.item_point_shop_class, data) {
    override fun convert(holder: BaseViewHolder, bean: RalveVioChildrenBean) {
        val imageView = holder.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
        // Matching is on the exact class_name text, so a real category with one of these names
        // would also get the bundled icon.
        when(bean.class_name){
            "全部分类"->GlideHelper.loadImage(mContext,imageView,R.mipmap.point_shop_class_more_2)
            "收起分类"->GlideHelper.loadImage(mContext,imageView,R.mipmap.point_shop_class_more_1)
            else->GlideHelper.loadImage(mContext,imageView,bean.smallimage)
        }
        holder.setText(com.wc0712.weic.R.id.commodityTitleText,bean.class_name)
    }
}
