/*
 * Binds grid cells of a commodity list. convert sets the image height from the screen width before
 * loading backimage. It then fills the title, the ¥-prefixed current price and the labelled old
 * price.
 */
package com.belravik.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.utils.DensityHelper
import com.utils.GlideHelper
import com.utils.GlobalData
import com.belravik.bean.BelraVikListBean

/**
 * <pre>
 *     desc  : 商品网格列表
 * </pre>
 */
class BelraVikListGridAdapter(data: List<BelraVikListBean>?) :
    BaseQuickAdapter<BelraVikListBean, BaseViewHolder>(R.layout.item_video_recharge_list_grid, data) {
    override fun convert(helper: BaseViewHolder, bean: BelraVikListBean) {
        val imageView = helper.getView<ImageView?>(com.wc0712.weic.R.id.imageView)
        //高度为屏幕宽度一半减去35dp
        val layoutParams = LinearLayout.LayoutParams(imageView?.layoutParams)
        layoutParams.height = GlobalData.getInstance().screenData.screenWidth / 2 - DensityHelper.dp2px(35)
        // The params are reassigned on every bind, so recycled cells get the same height.
        imageView?.layoutParams = layoutParams
        GlideHelper.loadImage(
            mContext,
            imageView,
            bean.backimage
        )
        helper.setText(com.wc0712.weic.R.id.titleTextView,bean.title)//标题
        helper.setText(com.wc0712.weic.R.id.nowPriceText,"¥"+bean.price)//现价
        val oldPriceTextView = helper.getView<TextView?>(com.wc0712.weic.R.id.oldPriceText)
        oldPriceTextView?.setUnderLine()
        oldPriceTextView?.text = "原价:¥"+bean.old_price//原价
    }
}
