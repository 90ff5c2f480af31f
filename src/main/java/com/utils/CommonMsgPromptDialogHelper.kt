/*
 * Shows a centred two-button prompt built on CustomDialog and reports the user's choice to the
 * caller.
 */
package com.utils

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import cn.rongcloud.im.R
import com.view.CustomDialog

/**
 * 通用提示框：取消回调 (0, content)，确定回调 (1, content)，点击后关闭
 */
object CommonMsgPromptDialogHelper {
    fun commonMsgPromptDialog(context: Context, content: String = "", callBack: (Int, String) -> Unit) {
        val dialog = CustomDialog(context, R.layout.dialog_common_msg_prompt)
        dialog.setGravity(Gravity.CENTER)
        (dialog.getView(R.id.contentTextView) as TextView).text = content
        dialog.setOnItemClickListener(R.id.cancelTextView) {
            dialog.dismiss()
            // The dialog is dismissed before the callback runs, so any dialog the callback opens
            // appears after this one is gone. Echoing content back tells the caller which prompt
            // was answered.
            callBack(0, content)
        }
        dialog.setOnItemClickListener(R.id.confirmTextView) {
            dialog.dismiss()
            callBack(1, content)
        }
        dialog.show()
    }
}
