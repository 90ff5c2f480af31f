/*
 * Binds each ItemClassBean to a title chip whose look follows isChecked. Checked items get white
 * text on the main-color rounded background, and the rest get black_3 text on a gray-framed one.
 */
package com.telrozo.adapter

import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telrozo.bean.ItemClassBean
import com.utils.ColorHelper

class WechatMomentsCopyWritingTitleAdapter(data: List<ItemClassBean>) : BaseQuickAdapter<ItemClassBean, BaseViewHolder>(R.layout.item_we_chat_moments_copy_writing_title, data) {
	override fun convert(helper: BaseViewHolder, bean: ItemClassBean) {
		val item = helper.getView<TextView>(com.wc0712.weic.R.id.titleTextView)
		item?.text = bean.title
		// Both branches set the text color and the background, so a recycled view never keeps the
		// other state's style.
		if (bean.isChecked) {
			item?.setTextColor(ColorHelper.getColor(mContext, com.kc.openset.R.color.white))
			item?.setBackgroundResource(R.drawable.fillet_bg_main_color)
		}else {
			item?.setTextColor(ColorHelper.getColor(mContext, R.color.black_3))
			item?.setBackgroundResource(R.drawable.fillet_fram_bg_gray_6)
		}
	}
}
