/*
 * Binds spec labels that show subTitle and styles each one according to its selectState.
 */
package com.travel.adapter

import android.widget.TextView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.travel.bean.TravelCommoditySkuBean
import com.utils.ColorHelper

class TravelCommodityLabelAdapter(data: List<TravelCommoditySkuBean>) :
    BaseQuickAdapter<TravelCommoditySkuBean, BaseViewHolder>(R.layout.item_travel_commodity_label, data) {
    override fun convert(helper: BaseViewHolder, bean: TravelCommoditySkuBean) {
        // 规格名称，按选中状态切换样式
        val nameTextView = helper.getView<TextView>(com.wc0712.weic.R.id.nameTextView)
        nameTextView?.text = bean.subTitle
        // Selection comes only from bean.selectState, so to restyle a label the caller changes the
        // flag and notifies the adapter. Both branches set color and background, so recycled views
        // never keep an old style.
        if (bean.selectState) {
            nameTextView?.setTextColor(ColorHelper.getColor(mContext, R.color.main_color))
            nameTextView?.setBackgroundResource(R.drawable.travel_commodity_label_bg_1)
        }else {
            nameTextView?.setTextColor(ColorHelper.getColor(mContext, R.color.gray_6))
            nameTextView?.setBackgroundResource(R.drawable.travel_commodity_label_bg_2)
        }
    }
}
