/*
 * Uses item_user_transfer_record as the row for each UserTransferLogsBean; convert reads no field
 * of the bean.
 */
package com.travel.adapter

import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.usertransfer.bean.UserTransferLogsBean

class TravelBtnItemAdapter(data: List<UserTransferLogsBean>) :
    BaseQuickAdapter<UserTransferLogsBean, BaseViewHolder>(R.layout.item_user_transfer_record, data) {
    override fun convert(helper: BaseViewHolder, bean: UserTransferLogsBean) {

    }
}
