/*
 * Wraps the JPush push SDK so that registration lookup, alias setting and initialization each run
 * only when the jgAppKey string resource is non-empty. A null context gives a null string, which
 * TextUtils.isEmpty treats as empty, so the SDK call is skipped.
 */
package com.melvirex.utils

import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import cn.rongcloud.im.R
import com.utils.LogHelper

/**
 *  Describe: 极光推送的类，方便作统一的管理。
 */
object JGPushHelper {

    /**
     * 获取id
     */
    fun getRegistrationID(pContext: Context?): String {
        // Returned unchanged when the key check fails, so callers get this default instead of an
        // SDK id.
        var id = ""
        if (!TextUtils.isEmpty(pContext?.getString(R.string.jgAppKey))) {
            id = JPushInterface.getRegistrationID(pContext)
        }
        return id
    }

    /**
     * 如果 key是空的话，就不执行.
     */
    fun setAlias(pContext: Context?, pSequence: Int = 1, id: String = "") {
        if (!TextUtils.isEmpty(pContext?.getString(R.string.jgAppKey))) {
            JPushInterface.setAlias(pContext, pSequence, id)
        }
    }

    /**
     * 如果 key是空的话，就不执行.
     */
    fun initJPush(pContext: Context?) {
        if (!TextUtils.isEmpty(pContext?.getString(R.string.jgAppKey))) {
            JPushInterface.setDebugMode(false)
            JPushInterface.init(pContext)
            LogHelper.i("JGPushHelper===", "initJPush===getRegistrationID===${JPushInterface.getRegistrationID(pContext)}")

        }
    }
}
