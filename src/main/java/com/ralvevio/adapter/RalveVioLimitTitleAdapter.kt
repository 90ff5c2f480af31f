/*
 * Binds the time-slot tabs of a limited-time sale. Each tab shows its time, formatted by
 * YMTimeHelper.timeHM, and a status text taken from the bean's title.
 */
package com.ralvevio.adapter

import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.RalveVioLimitTimeBean
import com.utils.ColorHelper
import com.utils.YMTimeHelper

class RalveVioLimitTitleAdapter(data: List<RalveVioLimitTimeBean>?) :
    BaseQuickAdapter<RalveVioLimitTimeBean, BaseViewHolder>(R.layout.item_point_shop_limit_title, data) {
    override fun convert(helper: BaseViewHolder, bean: RalveVioLimitTimeBean) {
        helper.setText(com.wc0712.weic.R.id.timeTextView, YMTimeHelper.timeHM(bean.time))
        val statusTextView = helper.getView<TextView>(com.wc0712.weic.R.id.statusTextView)
        statusTextView?.text=bean.title
        // Only the exact title "未开抢" gets gray_9 text and limit_title_bg_normal. Every other title
        // gets main_color text and the checked background. Both branches set both properties, so
        // recycled tabs keep no stale styling.
        when(bean.title){
            "未开抢"->{
                statusTextView?.setTextColor(ColorHelper.getColor(mContext,R.color.gray_9))
                statusTextView?.setBackgroundResource(R.drawable.limit_title_bg_normal)
            }
            else->{
                statusTextView?.setTextColor(ColorHelper.getColor(mContext,R.color.main_color))
                statusTextView?.setBackgroundResource(R.drawable.limit_title_bg_checked)
            }
        }
    }

}
