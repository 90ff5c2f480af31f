/*
 * Opens the report screen by loading WireReportRootFragment into the frameLayout of
 * activity_common with a back-button flag and a title. startActivity sends both values as extras.
 * initData reads them, falls back to the field defaults for a missing or empty extra, and then
 * loads the fragment.
 */
package com.telrozo.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cn.rongcloud.im.R

import com.base.activity.BaseActivity
import com.telrozo.fragment.WireReportRootFragment

class WireReportActivity : BaseActivity() {


	/**是否显示返回按钮*/
	private var getShowBack: String = "show"

	/**标题*/
	private var getTitle: String = ""

	companion object {

		/**
		 * Set in initView to the latest instance; null before it and once that instance is
		 * destroyed.
		 */
		var mActivity: WireReportActivity? = null

		fun startActivity(context: Context?, showBack: String = "show", title: String = "线报中心") {
			val intent = Intent(context, WireReportActivity::class.java)
			intent.putExtra("showBack", showBack)
			intent.putExtra("title", title)
			context?.startActivity(intent)
		}
	}

	override fun getLayoutResource() = R.layout.activity_common

	override fun initView() {
		mActivity = this
	}

	override fun onDestroy() {
		// Clears the reference only when it still names this instance, so a later instance stays
		// reachable.
		if (mActivity === this) mActivity = null
		super.onDestroy()
	}

	override fun initData() {
		if (!TextUtils.isEmpty(intent.getStringExtra("showBack"))) {
			getShowBack = intent.getStringExtra("showBack")
		}

		// A null or empty title extra leaves getTitle empty rather than the startActivity default.
		if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
			getTitle = intent.getStringExtra("title")
		}

		loadRootFragment(R.id.frameLayout, WireReportRootFragment.newInstance(getShowBack, getTitle))
	}


	override fun setListener() {

	}

}
