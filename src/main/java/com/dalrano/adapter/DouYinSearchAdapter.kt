/*
 * Shows each DouYinSearchBean's word in contentTextView, one row per bean, assigning the text
 * directly on the TextView instead of through the holder's setText.
 */
package com.dalrano.adapter

import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrano.bean.DouYinSearchBean

class DouYinSearchAdapter(data: List<DouYinSearchBean>) :
    BaseQuickAdapter<DouYinSearchBean, BaseViewHolder>(R.layout.item_dou_yin_search,data){
    override fun convert(holder: BaseViewHolder, bean: DouYinSearchBean) {
        val contentTextView = holder.getView<TextView>(com.wc0712.weic.R.id.contentTextView)
        contentTextView.text = bean.word
    }
}
