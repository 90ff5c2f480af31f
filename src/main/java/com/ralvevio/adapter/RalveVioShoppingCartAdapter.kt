/*
 * Binds cart entries into rows, showing a checked or normal icon from choiceState and the quantity
 * as text. Clicks on the icon and on the plus and minus buttons are reported as child clicks for
 * the hosting page to handle.
 */
package com.ralvevio.adapter

import android.widget.ImageView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.RalveVioShoppingCartBean

/**
 * 购物车行：选中图标、标题、数量；选中 / 加 / 减 作为子 View 点击交给页面处理
 */
class RalveVioShoppingCartAdapter(data: ArrayList<RalveVioShoppingCartBean>) :
    BaseQuickAdapter<RalveVioShoppingCartBean, BaseViewHolder>(R.layout.item_point_shop_shopping_cart, data) {

    override fun convert(helper: BaseViewHolder, item: RalveVioShoppingCartBean) {
        // The icon is set in both states on every bind, so a recycled row never keeps the previous
        // entry's checked look.
        helper.getView<ImageView>(R.id.choiceImageView)?.setImageResource(
            if (item.choiceState) R.mipmap.shopping_cart_choice_image_checked else R.mipmap.shopping_cart_choice_image_normal
        )
        // The quantity is passed as text via toString, because an Int given to setText would be
        // read as a string resource id.
        helper.setText(R.id.commodityTitleText, item.title)
            .setText(R.id.commodityNumberText, item.commodityNumber.toString())
            .addOnClickListener(R.id.choiceImageView, R.id.addImageView, R.id.reduceImageView)
    }
}
