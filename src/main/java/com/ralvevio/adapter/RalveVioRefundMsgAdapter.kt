/*
 * Lists refund and after-sales reasons, binding only each bean's title. Unlike the other adapters
 * here, it takes a non-null data list.
 */
package com.ralvevio.adapter

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvevio.bean.RalveVioRefundMsgBean

//退款售后原因的列表
class RalveVioRefundMsgAdapter(data: List<RalveVioRefundMsgBean>) :
    BaseQuickAdapter<RalveVioRefundMsgBean, BaseViewHolder>(R.layout.item_point_shop_refund_msg, data) {
    override fun convert(helper: BaseViewHolder, bean: RalveVioRefundMsgBean) {

        helper.setText(com.wc0712.weic.R.id.titleTextView,bean.title)

    }
}
