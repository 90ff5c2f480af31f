/*
 * Binds each KtvCommodityListBean to a row with its title, ¥-prefixed current and old prices, and
 * a reserve button.
 */
package com.zalrolio.adapter

import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.zalrolio.bean.KtvCommodityListBean

class KtvCommodityAdapter(data: List<KtvCommodityListBean>) : BaseQuickAdapter<KtvCommodityListBean, BaseViewHolder>(R.layout.item_ktv_commodity, data) {

    override fun convert(helper: BaseViewHolder, bean: KtvCommodityListBean) {
        helper.setText(com.wc0712.weic.R.id.titleTextView, bean.title)
        helper.setText(com.wc0712.weic.R.id.commodityPriceView, "¥${bean.price}")
        helper.getView<TextView>(com.wc0712.weic.R.id.commodityOldPrice)?.apply {
            text = "¥${bean.old_price}"
        }?.setUnderLine()
        // Routes taps on the reserve button to the adapter's item child click listener, which
        // receives the row position to look up the bean.
        helper.addOnClickListener(R.id.reserveTextView)
    }
}
