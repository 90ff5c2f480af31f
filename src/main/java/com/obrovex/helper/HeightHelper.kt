/*
 * Sets a view's height either from a number of button rows or from a width-to-height ratio applied
 * to the screen width.
 */
package com.obrovex.helper

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.utils.DensityHelper
import com.utils.GlobalData

object HeightHelper {
    // 一行按钮的高度（dp）
    private const val ROW_HEIGHT_DP = 80

    /**
     * 高度 = 行数 × 一行按钮高度
     */
    fun setHeight(view: View?, line: Int) {
        view ?: return
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        // Example: 3 rows give 3 × 80 dp, converted to pixels.
        params.height = line * DensityHelper.dp2px(ROW_HEIGHT_DP)
        view.layoutParams = params
    }

    /**
     * 按 width:height 的比例，以屏幕宽度算出高度（父布局为 LinearLayout）
     */
    fun setViewHeightInLinearLayout(view: View?, width: Int, height: Int) {
        view ?: return
        val params = view.layoutParams as? LinearLayout.LayoutParams
            ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        // Multiplying before dividing keeps precision: a 1080-pixel-wide screen with 16:9 gives
        // 1080 × 9 / 16 = 607 after truncation; width must not be zero.
        params.height = GlobalData.getInstance().screenData.screenWidth * height / width
        view.layoutParams = params
    }
}
