/*
 * Reads the back end address and asset labels from saved preferences, falling back to string
 * resources or built-in names. Also saves several configuration switches as preference strings and
 * builds price text. That text is a cash part followed by each non-cash asset whose amount is
 * above zero.
 */
package com.utils

import android.content.Context
import cn.rongcloud.im.R

/**
 * 地址、配置开关与金额文字
 */
object StringHelper {

    /**
     * 后台地址：保存的 "homeUrl"，否则 R.string.homeUrl；总以 "/" 结尾
     */
    fun getHomeUrl(context: Context?): String {
        val url = PreferenceHelper.getInstance(context).getString("homeUrl").ifEmpty { context?.getString(R.string.homeUrl) ?: "" }
        return if (url.endsWith("/")) url else "$url/"
    }

    fun setPayList(context: Context?, list: List<String>?) {
        // Null and empty lists both save ""; a list of "a" and "b" saves "a,b".
        PreferenceHelper.getInstance(context).put("payList", list?.joinToString(",") ?: "")
    }

    fun setRalveVioCommodityShowType(context: Context?, type: String?) {
        PreferenceHelper.getInstance(context).put("ralveVioCommodityShowType", type)
    }

    fun setClientOpenLogOut(context: Context?, open: String?) {
        PreferenceHelper.getInstance(context).put("clientOpenLogOut", open)
    }

    fun setRalveVioCommodityDetailType(context: Context?, type: String?) {
        PreferenceHelper.getInstance(context).put("ralveVioCommodityDetailType", type)
    }

    fun setShowPayPwd(context: Context?, show: String?) {
        PreferenceHelper.getInstance(context).put("showPayPwd", show)
    }

    fun setShowRealName(context: Context?, show: String?) {
        PreferenceHelper.getInstance(context).put("showRealName", show)
    }

    /**
     * 资产名称（ConfigHelper 保存的标签，否则默认）："1" 积分，"2" 兑换余额，"3" 余额，"4" 券
     */
    fun getBalanceName(context: Context?, type: String): String {
        // Unknown types return "" at once, without reading preferences.
        val (key, def) = when (type) {
            "1" -> "pointLabel" to "积分"
            "2" -> "exchangeBalanceLabel" to "兑换余额"
            "3" -> "balanceLabel" to "余额"
            "4" -> "couponLabel" to "券"
            else -> return ""
        }
        return PreferenceHelper.getInstance(context).getString(key).ifEmpty { def }
    }

    /**
     * 现金部分，如 "¥9.9"
     */
    fun getBalanceString2(price: String?): String = "¥" + (price ?: "")

    /**
     * 其余资产，大于 0 的才拼上，如 "+10积分+5余额"
     */
    fun getBalanceString3(context: Context?, score: String?, exchange_balance: String?, balance: String?): String {
        val builder = StringBuilder()
        // The order is fixed as type 1, 2, then 3; type 4 is never included here.
        listOf("1" to score, "2" to exchange_balance, "3" to balance).forEach { (type, value) ->
            if ((value?.toDoubleOrNull() ?: 0.0) > 0) {
                builder.append("+").append(value).append(getBalanceName(context, type))
            }
        }
        return builder.toString()
    }

    /**
     * For example, price "9.9", score "10", exchange null and balance "0" give "¥9.9+10积分" with
     * default labels; a null price still gives "¥".
     */
    fun getBalanceString(context: Context?, price: String?, score: String?, exchange_balance: String?, balance: String?): CharSequence =
        getBalanceString2(price) + getBalanceString3(context, score, exchange_balance, balance)
}
