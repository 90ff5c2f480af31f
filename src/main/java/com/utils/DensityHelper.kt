/*
 * Converts dp to px using the system density, adding 0.5 to round: 10 dp at density 2.75 gives
 * 27.5 + 0.5, which truncates to 28.
 */
package com.utils

import android.content.res.Resources

object DensityHelper {
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
