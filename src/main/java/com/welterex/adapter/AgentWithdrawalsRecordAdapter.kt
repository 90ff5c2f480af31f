/*
 * Fills each withdrawal-record row with a fixed title, time and amount, then sets the status text
 * and gray colour directly on its TextView. The bean content has no effect on what the row shows.
 */
package com.welterex.adapter

import android.widget.TextView
import cn.rongcloud.im.R
import com.base.bean.CommonEmptyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.ColorHelper

class AgentWithdrawalsRecordAdapter(data: List<CommonEmptyBean>) : BaseQuickAdapter<CommonEmptyBean, BaseViewHolder>(R.layout.item_agent_withdrawals_record, data) {

    override fun convert(helper: BaseViewHolder, item: CommonEmptyBean) {

        helper.setText(com.wc0712.weic.R.id.titleTextView, "提现至支付宝")
            .setText(com.wc0712.weic.R.id.timeTextView, "2020-05-18 16:00:12")
            .setText(R.id.moneyTextView, "-100.00")

        // The status view is taken from the holder, so both its text and its colour can be set;
        // the colour is resolved from gray_9 through ColorHelper.
        helper.getView<TextView>(com.wc0712.weic.R.id.statusTextView).let {
            it.text = "充值成功"
            it.setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
        }
    }
}
