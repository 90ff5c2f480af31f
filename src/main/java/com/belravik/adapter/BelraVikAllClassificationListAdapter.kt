/*
 * Fills each row of the all-categories list from its bean: BaseQuickAdapter calls convert once per
 * bound item, which loads img into the image view and sets class_name and tips as title and
 * subtitle.
 */
package com.belravik.adapter

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.GlideHelper
import com.belravik.bean.BelraVikAllClassBean

/**
 * <pre>
 *     desc  : 全部分类列表
 * </pre>
 */
class BelraVikAllClassificationListAdapter(data: List<BelraVikAllClassBean>?) :
    BaseQuickAdapter<BelraVikAllClassBean, BaseViewHolder>(R.layout.item_video_recharge_all_classification_list, data) {
    /**
     * Every field is set on each bind, so a recycled row never keeps a previous category's picture
     * or text.
     */
    override fun convert(holder: BaseViewHolder, bean: BelraVikAllClassBean) {
        GlideHelper.loadImage(
            mContext,
            holder.getView(R.id.imageImageView),
            bean.img
        )
        holder.setText(com.wc0712.weic.R.id.titleTextView,bean.class_name)//标题
        holder.setText(R.id.subTitleText,bean.tips)//描述
    }
}
