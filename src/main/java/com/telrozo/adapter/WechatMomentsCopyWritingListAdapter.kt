/*
 * Binds each FriendsCircleListBean to one item_we_chat_moments_copy_writing_list row through
 * BaseQuickAdapter's convert callback. The row shows a rounded brand picture, the brand name,
 * monthly sales, the description, the product picture twice, and the title with the current and
 * original prices. All views are looked up by ids from the com.wc0712.weic R class.
 */
package com.telrozo.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.setUnderLine
import com.telrozo.bean.FriendsCircleListBean
import com.utils.GlideHelper

class WechatMomentsCopyWritingListAdapter(data: List<FriendsCircleListBean>) : BaseQuickAdapter<FriendsCircleListBean, BaseViewHolder>(R.layout.item_we_chat_moments_copy_writing_list, data) {
	override fun convert(helper: BaseViewHolder, bean: FriendsCircleListBean) {
		val headImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.headImageView)
		GlideHelper.setRoundPicture(mContext, headImageView, bean.marketingMainPic)

		helper.setText(com.wc0712.weic.R.id.brandNameText,bean.brandName)
		helper.setText(com.wc0712.weic.R.id.saleNumberText,"销量:${bean.monthSales}")
		helper.setText(com.wc0712.weic.R.id.describeTextView,bean.desc)



		val imageView = helper.getView<ImageView>(com.wc0712.weic.R.id.imageView)
		// mainPic feeds both imageView and commodityImageView, so the two views show the same
		// picture.
		GlideHelper.loadImage(mContext, imageView, bean.mainPic)

		val commodityImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
		GlideHelper.loadImage(mContext, commodityImageView, bean.mainPic)

		helper.setText(com.wc0712.weic.R.id.commodityTitleText,bean.title)
		helper.setText(com.wc0712.weic.R.id.commodityPriceText,"¥${bean.actualPrice}")

		val oldPriceText = helper.getView<TextView>(com.wc0712.weic.R.id.oldPriceText) // 原价
		// The original price is shown as ¥ followed by the value's string form with no formatting
		// here, and setUnderLine then styles it.
		oldPriceText?.text = "¥${bean.originalPrice}"
		// 中划线
		oldPriceText?.setUnderLine()

	}
}
