/*
 * Binds each store's name, address and distance into an item_available_stores row. A tap on the
 * row's contactMerchantLayout is passed to the adapter's item-child click listener.
 */
package com.travel.adapter

import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.travel.bean.TravelShopListBean

// 适用门店
class AvailableStoresAdapter(data: List<TravelShopListBean>) :
    BaseQuickAdapter<TravelShopListBean, BaseViewHolder>(R.layout.item_available_stores, data) {
    override fun convert(helper: BaseViewHolder, bean: TravelShopListBean) {
        helper.setText(com.wc0712.weic.R.id.titleTextView, bean.name)
        helper.setText(com.wc0712.weic.R.id.addressTextView, bean.address)
        helper.setText(com.wc0712.weic.R.id.distanceTextView, bean.distance)

        // Registering the child view here is what routes its clicks to whoever set the adapter's
        // child click listener.
        helper.addOnClickListener(com.wc0712.weic.R.id.contactMerchantLayout)
    }
}
