/*
 * Shows the city name of each TravelLocationAllBean in an item_travel_location_list row.
 */
package com.travel.adapter

import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.travel.bean.TravelLocationAllBean

class TravelLocationListAdapter(data: List<TravelLocationAllBean>) :
    BaseQuickAdapter<TravelLocationAllBean, BaseViewHolder>(R.layout.item_travel_location_list, data) {
    override fun convert(holder: BaseViewHolder, bean: TravelLocationAllBean) {
        holder.setText(com.wc0712.weic.R.id.titleTextView, bean.city)
    }
}
