/*
 * Binds each SpiderBean to an item_wire_report row. picUrls is loaded into the product picture,
 * content becomes the title text, and type picks a platform icon that is set as the typeImageView
 * background.
 */
package com.telrozo.adapter

import android.widget.ImageView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telrozo.bean.SpiderBean
import com.utils.GlideHelper

class WireReportAdapter(data: List<SpiderBean>) : BaseQuickAdapter<SpiderBean, BaseViewHolder>(R.layout.item_wire_report, data) {
	override fun convert(helper: BaseViewHolder, bean: SpiderBean) {
		val commodityImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
		GlideHelper.loadImage(mContext, commodityImageView, bean.picUrls)

		helper.setText(com.wc0712.weic.R.id.commodityTitleText, bean.content)
		val typeImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.typeImageView)
		// Type "1" and type "2" each get their own icon, and any other value falls to the
		// jing_dong icon. Every branch sets the same createTime text.
		when(bean.type) {
			"1" ->{

				typeImageView?.setBackgroundResource(R.mipmap.wire_report_tao_bao)
				helper.setText(com.wc0712.weic.R.id.timeTextView, bean.createTime)
			}
			"2" ->{

				typeImageView?.setBackgroundResource(R.mipmap.wire_report_tian_mao)
				helper.setText(com.wc0712.weic.R.id.timeTextView, bean.createTime)
			}
			else ->{

				typeImageView?.setBackgroundResource(R.mipmap.wire_report_jing_dong)
				helper.setText(com.wc0712.weic.R.id.timeTextView, bean.createTime)
			}

		}
	}
}
