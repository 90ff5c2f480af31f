/*
 * Fills every row of the account-flow list with the same fixed withdrawal title, time and negative
 * amount, whether or not the bean passed in holds any data.
 */
package com.welterex.adapter

import cn.rongcloud.im.R
import com.base.bean.CommonEmptyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AgentAccountDetailsAdapter(data: List<CommonEmptyBean>) : BaseQuickAdapter<CommonEmptyBean, BaseViewHolder>(R.layout.item_agent_account_details, data){

    override fun convert(helper: BaseViewHolder, item: CommonEmptyBean) {
        // Ids come from two generated R classes, so the row layout must contain views with all
        // three ids.
        helper.setText(com.wc0712.weic.R.id.titleTextView, "提现支出")
            .setText(com.wc0712.weic.R.id.timeTextView, "2020-05-18 16:00:12")
            .setText(R.id.moneyTextView, "-¥30.00")
    }
}
