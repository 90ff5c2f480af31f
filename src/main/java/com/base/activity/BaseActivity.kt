/*
 * Gives every activity a fixed startup order: the layout is set, then initView, initData and
 * setListener run, so each hook can already find its views. Helpers colour the title bar and
 * status bar and place a root fragment.
 */
package com.base.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.rongcloud.im.R

/**
 * 所有页面的基类：先设置 getLayoutResource() 的布局，再依次 initView()、initData()、setListener()。
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
        initView()
        initData()
        setListener()
    }

    abstract fun getLayoutResource(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun setListener()

    /**
     * Returns the activity itself, so code inside anonymous listener objects, where this means the
     * listener, can still reach the activity.
     */
    fun mBaseActivity(): BaseActivity = this

    /**
     * 标题栏 titleLayout 与状态栏设为同一颜色（ARGB）
     */
    fun setTitleLayoutColor(activity: Activity, color: Int) {
        activity.findViewById<View>(R.id.titleLayout)?.setBackgroundColor(color)
        activity.window.statusBarColor = color
    }

    /**
     * 把根 Fragment 放进容器（替换原有的）
     */
    fun loadRootFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
