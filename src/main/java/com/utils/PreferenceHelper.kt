/*
 * Wraps the private "config" preferences so that reads and writes tolerate a missing context.
 * Writes use apply, which saves in the background and reports no failure.
 */
package com.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 配置存储（SharedPreferences 文件 "config"）。context 为空时写入无效、读取返回默认值。
 */
class PreferenceHelper private constructor(private val sp: SharedPreferences?) {

    fun put(key: String, value: String?) {
        // On SharedPreferences, putting a null string removes the key, so a later getString
        // returns the default.
        sp?.edit()?.putString(key, value)?.apply()
    }

    fun put(key: String, value: Int) {
        sp?.edit()?.putInt(key, value)?.apply()
    }

    fun getString(key: String, def: String = ""): String = sp?.getString(key, def) ?: def

    fun getInt(key: String, def: Int): Int = sp?.getInt(key, def) ?: def

    companion object {
        // 每次按传入的 context 取（系统会缓存同名 SharedPreferences），不持有旧的 Context
        fun getInstance(context: Context?): PreferenceHelper =
            PreferenceHelper(context?.getSharedPreferences("config", Context.MODE_PRIVATE))
    }
}
