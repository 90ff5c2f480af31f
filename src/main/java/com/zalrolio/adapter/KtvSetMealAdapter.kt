/*
 * Binds each KtvSetMealBean to a row with a check icon reflecting choiceState, its title, price,
 * description and old price, and logs each bound title.
 */
package com.zalrolio.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.zalrolio.bean.KtvSetMealBean
import com.utils.LogHelper

class KtvSetMealAdapter(data: List<KtvSetMealBean>) : BaseQuickAdapter<KtvSetMealBean, BaseViewHolder>(R.layout.item_ktv_set_meal, data) {

    override fun convert(helper: BaseViewHolder, bean: KtvSetMealBean) {
        helper.getView<ImageView>(R.id.choiceImageView)?.apply {
            // Both icons are set explicitly so a reused row cannot keep the previous meal's check
            // mark; the icon changes only when the adapter rebinds the row.
            if (bean.choiceState) {
                setImageResource(R.mipmap.image_checked)
            } else {
                setImageResource(R.mipmap.image_normal)
            }
        }
        helper.setText(com.wc0712.weic.R.id.commodityTitleView, bean.title)//标题
        helper.setText(com.wc0712.weic.R.id.commodityPriceView, "¥${bean.price}")//现价
        helper.setText(com.wc0712.weic.R.id.contentTextView, bean.content)//说明
        helper.getView<TextView>(com.wc0712.weic.R.id.commodityOldPrice)?.apply {
            text = "¥${bean.old_price}"
        }?.setUnderLine()
        // Runs on every bind, so scrolling logs the same titles repeatedly.
        LogHelper.i("data===", "===bean.title===${bean.title}")
    }
}
