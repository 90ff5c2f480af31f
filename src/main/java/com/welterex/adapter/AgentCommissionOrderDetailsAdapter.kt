/*
 * Fills each commission-order row with an image loaded through GlideHelper and four fixed texts:
 * product title, order time, spend and commission earned. The image view is looked up first,
 * because Glide loading needs the view itself.
 */
package com.welterex.adapter

import android.widget.ImageView
import cn.rongcloud.im.R
import com.base.bean.CommonEmptyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.GlideHelper

class AgentCommissionOrderDetailsAdapter(data: List<CommonEmptyBean>): BaseQuickAdapter<CommonEmptyBean, BaseViewHolder>(R.layout.item_agent_commission_order_details, data){

    override fun convert(helper: BaseViewHolder, item: CommonEmptyBean) {

        val commodityImageView = helper.getView<ImageView>(com.wc0712.weic.R.id.commodityImageView)
        // The image goes through the project's GlideHelper with the adapter's context, not through
        // the holder's setters.
        GlideHelper.loadImage(mContext, commodityImageView, "")

        // The title literal already ends in an ellipsis, so it reads as shortened whatever width
        // the layout gives it.
        helper.setText(com.wc0712.weic.R.id.commodityTitleView, "欧舒丹甜蜜樱花沐浴啫喱/身体...")
        helper.setText(com.wc0712.weic.R.id.timeTextView, "订单时间：2020-12-20 22:33:16")
        helper.setText(R.id.moneyTextView, "消费金额：¥10.00")
        helper.setText(R.id.commissionTextView, "获得佣金：¥30.00")
    }
}
