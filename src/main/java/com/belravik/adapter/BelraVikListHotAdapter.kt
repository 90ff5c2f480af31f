/*
 * Binds rows of the hot recommendation list from the list bean without resizing the image. convert
 * loads backimage and fills the title, current price and old price, each price prefixed with ¥.
 */
package com.belravik.adapter

import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.utils.GlideHelper
import com.belravik.bean.BelraVikListBean

/**
 * <pre>
 *     desc  : 热门推荐
 * </pre>
 */
class BelraVikListHotAdapter(data: List<BelraVikListBean>?) :
    BaseQuickAdapter<BelraVikListBean, BaseViewHolder>(R.layout.item_video_recharge_list_hot, data) {
    override fun convert(helper: BaseViewHolder, bean: BelraVikListBean) {
        GlideHelper.loadImage(
            mContext,
            helper.getView(com.wc0712.weic.R.id.imageView),
            bean.backimage
        )
        helper.setText(com.wc0712.weic.R.id.titleTextView,bean.title)//标题
        helper.setText(com.wc0712.weic.R.id.nowPriceText,"¥"+bean.price)//现价
        // The old price gets the setUnderLine styling and is shown as ¥ plus old_price with no
        // extra label.
        val oldPriceTextView = helper.getView<TextView?>(com.wc0712.weic.R.id.oldPriceText)
        oldPriceTextView?.setUnderLine()
        oldPriceTextView?.text = "¥"+bean.old_price//原价
    }
}
