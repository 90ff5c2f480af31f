/*
 * Resolves colour resources through ContextCompat against the given context.
 */
package com.utils

import android.content.Context
import androidx.core.content.ContextCompat

object ColorHelper {
    /**
     * 颜色资源 -> ARGB
     */
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
