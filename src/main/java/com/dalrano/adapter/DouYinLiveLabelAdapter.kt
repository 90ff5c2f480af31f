/*
 * Shows each string of the given list as plain text in labelTextView, one row per label; the
 * live-room list feeds it each room's product_category.
 */
package com.dalrano.adapter

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DouYinLiveLabelAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dou_yin_live_label,data){
    override fun convert(holder: BaseViewHolder, bean: String) {
        holder.setText(com.wc0712.weic.R.id.labelTextView,bean)
    }
}
