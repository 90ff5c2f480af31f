/*
 * Binds each recommend-details row to a fixed agent account label, a time and a positive amount,
 * chaining the holder's setters.
 */
package com.welterex.adapter

import cn.rongcloud.im.R
import com.base.bean.CommonEmptyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AgentRecommendDetailsAdapter(data: List<CommonEmptyBean>): BaseQuickAdapter<CommonEmptyBean, BaseViewHolder>(R.layout.item_agent_recommend_details, data) {

    override fun convert(helper: BaseViewHolder, item: CommonEmptyBean) {
        // The chain works because each setText returns the same holder; ids come from two
        // generated R classes.
        helper.setText(com.wc0712.weic.R.id.accountTextView, "代理人账号：13000000000")
            .setText(com.wc0712.weic.R.id.timeTextView, "2020-05-18 16:00:12")
            .setText(R.id.moneyTextView, "+¥3.60")
    }
}
