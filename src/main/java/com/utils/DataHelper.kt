/*
 * Uses Locale.US so the decimal separator is a dot whatever the device locale.
 */
package com.utils

import java.util.Locale

object DataHelper {
    /**
     * 保留两位小数，如 75.0 -> "75.00"
     */
    fun reservedDecimal(value: Double): String = String.format(Locale.US, "%.2f", value)
}
