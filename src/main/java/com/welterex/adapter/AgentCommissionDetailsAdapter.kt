/*
 * Binds each commission-details row to fixed literals: a merchant account label, a month, and
 * merchant and agent commission balances. It also makes the two balance areas clickable, so the
 * owning screen can react to them.
 */
package com.welterex.adapter

import cn.rongcloud.im.R
import com.base.bean.CommonEmptyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AgentCommissionDetailsAdapter(data: List<CommonEmptyBean>): BaseQuickAdapter<CommonEmptyBean, BaseViewHolder>(R.layout.item_agent_commission_details, data){

    override fun convert(helper: BaseViewHolder, item: CommonEmptyBean) {
        // addOnClickListener registers both layouts as child views, so their taps reach the
        // adapter's item-child-click listener, not the whole-row click listener.
        helper.setText(R.id.merchantAccountNumber, "商家账号：kjsdh-243")
            .setText(com.wc0712.weic.R.id.timeTextView, "2020-12")
            .setText(R.id.merchantCommissionBalance, "0.00")
            .setText(R.id.agentCommissionBalance, "+0.00")
            .addOnClickListener(R.id.merchantCommissionLayout, R.id.agentCommissionLayout)
    }
}
