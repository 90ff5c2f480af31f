/*
 * Returns the app's own version code as a decimal string.
 */
package com.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object SoftHelper {
    /**
     * 当前版本号（versionCode），取不到时为 ""
     */
    fun getVersionCode(context: Context?): String {
        return try {
            // A null context throws at the !! and is caught, like any lookup failure, so the
            // caller gets an empty string.
            val info = context!!.packageManager.getPackageInfo(context.packageName, 0)
            PackageInfoCompat.getLongVersionCode(info).toString()
        } catch (e: Exception) {
            ""
        }
    }
}
