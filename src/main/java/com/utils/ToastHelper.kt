/*
 * Shows a short toast, doing nothing when the context is null or the message is null or empty.
 */
package com.utils

import android.content.Context
import android.widget.Toast

object ToastHelper {
    /**
     * 短提示；内容为空时不提示
     */
    fun shortToast(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) {
            return
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
