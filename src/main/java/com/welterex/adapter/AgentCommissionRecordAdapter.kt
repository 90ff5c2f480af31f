/*
 * Binds each commission-record row to a fixed title, time and amount, plus a status text with a
 * gray colour. The status view is handled apart from the chained setters so it can also be
 * coloured.
 */
package com.welterex.adapter

import android.widget.TextView
import cn.rongcloud.im.R
import com.base.bean.CommonEmptyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.ColorHelper

class AgentCommissionRecordAdapter(data: List<CommonEmptyBean>) : BaseQuickAdapter<CommonEmptyBean, BaseViewHolder>(R.layout.item_agent_commission_record, data)  {

    override fun convert(helper: BaseViewHolder, item: CommonEmptyBean) {

        helper.setText(com.wc0712.weic.R.id.titleTextView, "线上充值")
            .setText(com.wc0712.weic.R.id.timeTextView, "2020-05-18 16:00:12")
            .setText(R.id.moneyTextView, "-¥30.00")

        // The holder's setters used above only set text, so the view is fetched to set text and
        // colour together; gray_9 is resolved through ColorHelper.
        helper.getView<TextView>(com.wc0712.weic.R.id.statusTextView).let {
            it.text = "充值成功"
            it.setTextColor(ColorHelper.getColor(mContext, R.color.gray_9))
        }
    }
}
