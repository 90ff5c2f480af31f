/*
 * Renders first-level specification options as selectable chips in item_specification. The
 * selected look comes from each bean's isChecked, so changing the selection means updating those
 * flags and refreshing the adapter.
 */
package com.ralvevio.adapter

import android.widget.TextView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.SpecificationListBean
import com.utils.ColorHelper

/**
 * 一级规格：选中时 checked 背景、白字，否则 normal 背景、深色字
 */
class SpecificationOneAdapter(data: ArrayList<SpecificationListBean>) :
    BaseQuickAdapter<SpecificationListBean, BaseViewHolder>(R.layout.item_specification, data) {

    override fun convert(helper: BaseViewHolder, item: SpecificationListBean) {
        helper.getView<TextView>(R.id.titleTextView)?.apply {
            text = item.name
            // Background and text colour are both written in each branch, so a recycled chip
            // always matches its current bean.
            setBackgroundResource(if (item.isChecked) R.drawable.specification_bg_checked else R.drawable.specification_bg_normal)
            setTextColor(ColorHelper.getColor(mContext, if (item.isChecked) R.color.white else R.color.black_3))
        }
    }
}
