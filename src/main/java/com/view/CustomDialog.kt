/*
 * Builds a dialog from a layout resource, with no title bar and a transparent window background.
 * Helpers position the window, look up views and attach click listeners by view id.
 */
package com.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * 自定义布局的对话框
 */
class CustomDialog(context: Context?, layoutRes: Int) : Dialog(context!!) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutRes)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 位置（如 Gravity.BOTTOM），宽度铺满
     */
    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
        // Also forces full width and content height, so this call changes size as well as
        // position.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun getView(id: Int): View = findViewById(id)

    fun setOnItemClickListener(viewId: Int, listener: (View) -> Unit) {
        // When the id is not in the layout, the safe call skips it and no listener is set.
        findViewById<View>(viewId)?.setOnClickListener { listener(it) }
    }
}
