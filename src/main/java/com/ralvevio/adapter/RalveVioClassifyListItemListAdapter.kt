/*
 * Fills each cell of the child grid nested in RalveVioClassifyListItemAdapter with a category's
 * image and class_name.
 */
package com.ralvevio.adapter

import android.widget.ImageView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.RalveVioCategoryListBean
import com.utils.GlideHelper

class RalveVioClassifyListItemListAdapter(data: List<RalveVioCategoryListBean>?) :
    BaseQuickAdapter<RalveVioCategoryListBean, BaseViewHolder>(R.layout.item_point_shop_classify_list_item_list, data) {
    override fun convert(holder: BaseViewHolder, bean: RalveVioCategoryListBean) {

        val imageView = holder.getView<ImageView>(com.wc0712.weic.R.id.imageView)
        // This adapter reads smallimage_url from RalveVioCategoryListBean, while the class
        // adapters read smallimage from RalveVioChildrenBean.
        GlideHelper.loadImage(mContext,imageView,bean.smallimage_url)
        holder.setText(com.wc0712.weic.R.id.titleTextView,bean.class_name)
    }

}
