/*
 * Turns a seconds timestamp into remaining milliseconds; for example, an end time 60 seconds ahead
 * gives 60000.
 */
package com.obrovex.helper

object CountDownNumHelper {
    /**
     * 距结束时间（秒级时间戳）还剩的毫秒数；已结束或无法解析时为 0
     */
    fun getCountDownNum(endTime: String?): Long {
        val end = endTime?.trim()?.toLongOrNull() ?: return 0
        return (end * 1000 - System.currentTimeMillis()).coerceAtLeast(0)
    }
}
