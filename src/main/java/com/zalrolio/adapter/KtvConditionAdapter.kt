/*
 * Renders each KtvClassBean as a selectable condition tag whose text color and background follow
 * its choiceState.
 */
package com.zalrolio.adapter

import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolio.bean.KtvClassBean
import com.utils.ColorHelper

class KtvConditionAdapter(data: List<KtvClassBean>) : BaseQuickAdapter<KtvClassBean, BaseViewHolder>(R.layout.item_ktv_condition, data) {

    override fun convert(helper: BaseViewHolder, bean: KtvClassBean) {
        helper.getView<TextView>(com.wc0712.weic.R.id.titleTextView)?.apply {
            text = bean.title
            // Both branches set color and background because row views are reused; styling only
            // the chosen state would leave a recycled row looking selected after its bean changes.
            if (bean.choiceState) {
                setTextColor(ColorHelper.getColor(mContext, R.color.main_color))
                setBackgroundResource(R.drawable.ktv_condition_bg_choice)
            } else {
                setTextColor(ColorHelper.getColor(mContext, R.color.gray_98))
                setBackgroundResource(R.drawable.ktv_condition_bg_normal)
            }
        }
    }
}
