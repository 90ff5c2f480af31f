/*
 * Routes a home button click to a screen according to ControlBean.type, logging the source,
 * position and type first.
 */
package com.utils

import android.content.Context
import com.base.bean.ControlBean
import com.telrozo.activity.WechatMomentsCopyWritingActivity
import com.telrozo.activity.WireReportActivity
import com.travel.activity.TravelOrderActivity
import com.welterex.activity.AgentAccountDetailsActivity
import com.zalrolio.activity.KtvOrderActivity

/**
 * 首页按钮点击：按按钮的 type 打开对应页面，未知类型不处理
 */
object CommonClickHelper {
    fun commonClickListenerTwo(context: Context, from: String, position: Int, bean: ControlBean) {
        LogHelper.i("CommonClickHelper", "$from $position ${bean.type}")
        // Matching uses exact type strings. wire_report and agent_account also pass btn_name,
        // while the other routes take only the context.
        when (bean.type) {
            "wire_report" -> WireReportActivity.startActivity(context, "show", bean.btn_name)
            "wechat_moments" -> WechatMomentsCopyWritingActivity.startActivity(context)
            "ktv_order" -> KtvOrderActivity.startActivity(context)
            "travel_order" -> TravelOrderActivity.startActivity(context)
            "agent_account" -> AgentAccountDetailsActivity.startActivity(context, bean.btn_name)
        }
    }
}
