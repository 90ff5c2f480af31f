/*
 * Formats a Unix time in seconds as hour and minute, using the default locale and time zone;
 * surrounding spaces are trimmed first.
 */
package com.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object YMTimeHelper {
    /**
     * 时间戳（秒）-> "HH:mm"；无法解析时为 ""
     */
    fun timeHM(time: String?): CharSequence {
        val seconds = time?.trim()?.toLongOrNull() ?: return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(seconds * 1000))
    }
}
