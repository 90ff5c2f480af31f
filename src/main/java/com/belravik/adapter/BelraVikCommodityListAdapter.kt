/*
 * Renders commodity rows whose selected look follows each bean's isChecked flag. BaseQuickAdapter
 * calls convert for every bound item. convert first styles the row from the flag, then fills the
 * image, title, prices and sales count. Because the flag is read only at bind time, a change to
 * isChecked shows only after the adapter rebinds that row.
 */
package com.belravik.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.ext.showViews
import com.ext.goneViews
import com.utils.GlideHelper
import com.belravik.bean.BelraVikDetailBean

/**
 * <pre>
 *     desc  : 商品列表
 * </pre>
 */
class BelraVikCommodityListAdapter(data: List<BelraVikDetailBean>?) :
    BaseQuickAdapter<BelraVikDetailBean, BaseViewHolder>(R.layout.item_video_recharge_commodity_list, data) {
    override fun convert(helper: BaseViewHolder, bean: BelraVikDetailBean) {
        val rootLayout = helper.getView<LinearLayout?>(R.id.rootLayout)
        val checkImageView = helper.getView<ImageView?>(R.id.checkImageView)
        // Both branches set the background and the check mark, so a recycled row that showed a
        // selected item is reset when it binds an unselected one.
        if (bean.isChecked) {
            rootLayout?.setBackgroundResource(R.drawable.video_recharge_commodity_list_bg_checked)
            checkImageView.showViews()
        } else {
            rootLayout?.setBackgroundResource(R.drawable.video_recharge_commodity_list_bg_normal)
            checkImageView.goneViews()
        }
        val imageView = helper.getView<ImageView>(com.wc0712.weic.R.id.imageView)
        GlideHelper.loadImage(
            mContext,
            imageView,
            bean.backimage
        )
        helper.setText(com.wc0712.weic.R.id.titleTextView,bean.title)//标题
        helper.setText(com.wc0712.weic.R.id.priceTextView,"¥"+bean.price)//现价
        val oldPriceTextView = helper.getView<TextView?>(com.wc0712.weic.R.id.oldPriceText)
        // setUnderLine is applied before the text is set, and the old price is shown as ¥ plus
        // old_price, e.g. old_price 99 gives ¥99.
        oldPriceTextView?.setUnderLine()
        oldPriceTextView?.text = "¥"+bean.old_price//原价
        // Sales count is buy_num after a fixed label, joined by plain string concatenation.
        helper.setText(com.wc0712.weic.R.id.saleNumberText,"销量："+bean.buy_num)//销量
    }
}
