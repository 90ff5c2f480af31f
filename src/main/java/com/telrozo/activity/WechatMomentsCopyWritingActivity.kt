/*
 * Opens a screen that loads WechatMomentsCopyWritingRootFragment into the frameLayout of
 * activity_common, handing it a back-button flag and a title. startActivity packs both values as
 * extras. initData reads them back, keeps the field defaults when an extra is missing or empty,
 * and then loads the fragment.
 */
package com.telrozo.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cn.rongcloud.im.R

import com.base.activity.BaseActivity
import com.telrozo.fragment.WechatMomentsCopyWritingRootFragment

class WechatMomentsCopyWritingActivity : BaseActivity() {


	/**是否显示返回按钮*/
	private var getShowBack: String = "show"

	/**标题*/
	private var getTitle: String = ""

	companion object {

		/**
		 * Set in initView to the latest instance; null before it and once that instance is
		 * destroyed.
		 */
		var mActivity: WechatMomentsCopyWritingActivity? = null

		/**
		 * With the defaults, a bare call shows the back button; a null context starts nothing.
		 */
		fun startActivity(context: Context?,showBack:String = "show",title:String = "优惠线报") {
			val intent = Intent(context, WechatMomentsCopyWritingActivity::class.java)
			intent.putExtra("showBack",showBack)
			intent.putExtra("title",title)
			context?.startActivity(intent)
		}
	}

	override fun getLayoutResource() = R.layout.activity_common

	override fun initView() {
		mActivity = this
	}

	override fun onDestroy() {
		// The identity check keeps a newer instance's reference when an older instance is
		// destroyed.
		if (mActivity === this) mActivity = null
		super.onDestroy()
	}

	override fun initData() {
		if (!TextUtils.isEmpty(intent.getStringExtra("showBack"))) {
			getShowBack = intent.getStringExtra("showBack")
		}

		if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
			getTitle = intent.getStringExtra("title")
		}
		loadRootFragment(R.id.frameLayout, WechatMomentsCopyWritingRootFragment.newInstance(getShowBack,getTitle))
	}


	override fun setListener() {

	}

}
