/*
 * Visibility and strike-through helpers that accept null: each extension does nothing on a null
 * view, and each vararg form applies it to every argument, skipping nulls.
 */
package com.ext

import android.graphics.Paint
import android.view.View
import android.widget.TextView

// 显示 / 隐藏：扩展写法 v.showViews() 与函数写法 showViews(v1, v2) 都有人用，两种都保留

fun View?.goneViews() {
    this?.visibility = View.GONE
}

fun goneViews(vararg views: View?) {
    views.forEach { it.goneViews() }
}

fun View?.showViews() {
    this?.visibility = View.VISIBLE
}

fun showViews(vararg views: View?) {
    views.forEach { it.showViews() }
}

fun View?.inVisibleViews() {
    this?.visibility = View.INVISIBLE
}

/**
 * 中划线（原价）
 */
fun TextView?.setUnderLine() {
    this ?: return
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}

/**
 * The JVM name differs because this function and the extension would otherwise both compile to the
 * same static setUnderLine(TextView) method.
 */
@JvmName("setUnderLineOf")
fun setUnderLine(textView: TextView?) {
    textView.setUnderLine()
}
