/*
 * Builds a title with a coloured platform label in front, using spans laid over one
 * SpannableString.
 */
package com.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import cn.rongcloud.im.R

/**
 * 商品标题前加平台小标（主题色底白字），如 "抖音 标题"；未知平台只返回标题
 */
object CommodityImageHelper {
    // 平台类型 -> 小标（"douYin" 及搜索框的平台类型）
    private val platformNames = mapOf("douYin" to "抖音", "9" to "淘宝", "2" to "京东", "3" to "拼多多", "4" to "苏宁")

    fun setCommodityLeftImage(context: Context, type: String?, title: String?): CharSequence {
        // A null or unknown type returns the title unchanged, or empty text when the title is
        // null.
        val name = platformNames[type] ?: return title ?: ""
        // The padding spaces sit inside the span, so the coloured block extends past the label,
        // and a further plain space separates it from the title. A two-character name gives a mark
        // of length 4, so both spans cover 0 to 4.
        val mark = " $name "
        val text = SpannableString("$mark ${title ?: ""}")
        text.setSpan(BackgroundColorSpan(ColorHelper.getColor(context, R.color.main_color)), 0, mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(Color.WHITE), 0, mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
