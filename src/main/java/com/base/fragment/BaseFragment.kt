/*
 * Inflates the fragment layout without attaching it, then, once the view exists, runs initView,
 * initData and setListener in that order, so data handed in earlier through transmitDatas is ready
 * for initData. Helpers read arguments without failing, colour the title bar and status bar, and
 * set up the back button and title text from the arguments.
 */
package com.base.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import cn.rongcloud.im.R
import com.ext.goneViews
import com.ext.showViews
import com.utils.ColorHelper

/**
 * Fragment 基类：onCreateView 加载 getLayout()，视图创建后依次 initView()、initData()、setListener()。
 * 宿主需要传数据时，在 Fragment 添加之前调用 transmitDatas，这样 initData 就能拿到。
 */
abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setListener()
    }

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun setListener()

    /**
     * 宿主传入的数据，由子类保存
     */
    open fun transmitDatas(any: Any?) {
    }

    fun mBaseActivity(): FragmentActivity = requireActivity()

    /**
     * Falls back to an empty Bundle, so lookups such as getString("title") return null instead of
     * failing when no arguments were set.
     */
    fun arguments(): Bundle = arguments ?: Bundle()

    /**
     * 标题栏 titleLayout（先找本 Fragment 的视图，再找 Activity）与状态栏设为同一颜色（ARGB）
     */
    fun setTitleLayoutColor(activity: Activity, color: Int) {
        (view?.findViewById(R.id.titleLayout) ?: activity.findViewById<View>(R.id.titleLayout))?.setBackgroundColor(color)
        // The status bar takes the colour even when no titleLayout view is found.
        activity.window.statusBarColor = color
    }

    /**
     * 标题栏：参数 showBack 为 "show" 时标题栏变白、显示返回（点击关闭页面），否则隐藏返回；centerText 为参数 title
     */
    fun initTitleBar() {
        val backLayout = requireView().findViewById<View>(R.id.backLayout)
        // Any value other than "show", including a missing one, hides the back button and leaves
        // the title bar colour unchanged.
        if ("show" == arguments().getString("showBack")) {
            setTitleLayoutColor(mBaseActivity(), ColorHelper.getColor(mBaseActivity(), com.kc.openset.R.color.white))
            backLayout.showViews()
            backLayout.setOnClickListener { mBaseActivity().finish() }
        } else {
            backLayout.goneViews()
        }
        requireView().findViewById<TextView>(R.id.centerText)?.text = arguments().getString("title") ?: ""
    }
}
