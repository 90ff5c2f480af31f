/*
 * Startup screen that posts for the app config, saves it on success, and then always starts push
 * setup and the licence check. Only a 200 from the check opens MainActivity and finishes this
 * screen. Any failure message is written into msgTextView and toasted, which leaves the user here.
 */
package com.splash.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.login.utils.ConfigHelper
import com.main.activity.MainActivity
import com.melvirex.utils.JGPushHelper
import com.splash.bean.ConfigBean
import com.utils.StringHelper
import com.utils.ToastHelper
import com.welvifen.WelviFenHelper

/**
 * 启动页：获取配置 -> 极光推送 -> 授权校验；校验通过才进入首页
 */
class SplashActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
    }

    override fun initData() {
        HttpHelper.post(mBaseActivity(), StringHelper.getHomeUrl(mBaseActivity()) + "api/config", hashMapOf(),
            ConfigBean::class.java, object : INetListenner<IBaseModel> {
                override fun onResult(result: IBaseModel?) {
                    val tResult = result as HttpResult<*>
                    val data = tResult.data
                    // A 200 code and non-null data are both required, since the save needs a
                    // ConfigBean. A 200 with no data takes the failure branch.
                    if (tResult.errcode == 200 && data != null) {
                        // 只有成功才保存配置
                        ConfigHelper.saveData(mBaseActivity(), data as ConfigBean)
                        findViewById<TextView>(R.id.msgTextView)?.text = "授权校验中…"
                    } else {
                        showMsg(tResult.errmsg, "配置获取失败")
                        // On failure the error text set by showMsg is kept and the progress line
                        // is appended beneath it, whereas success replaces the text outright.
                        findViewById<TextView>(R.id.msgTextView)?.append("\n授权校验中…")
                    }
                    // 推送与授权校验不依赖配置是否成功
                    JGPushHelper.initJPush(mBaseActivity())
                    checkLicence()
                }
            })
    }

    override fun setListener() {
    }

    /**
     * 授权校验：200 进入首页，否则显示原因并停在这里
     */
    private fun checkLicence() {
        // When the code is not 200, the callback's bean supplies the errmsg that is shown.
        WelviFenHelper.startCheck(mBaseActivity()) { errcode, bean ->
            if (errcode == 200) {
                startActivity(Intent(mBaseActivity(), MainActivity::class.java))
                // finish removes the splash from the back stack, so pressing back on the home
                // screen does not return here.
                finish()
            } else {
                showMsg(bean.errmsg, "授权校验失败")
            }
        }
    }

    private fun showMsg(msg: String?, def: String) {
        // A null or empty message falls back to def, so the non-null assertion only runs on a
        // non-empty msg.
        val text = if (TextUtils.isEmpty(msg)) def else msg!!
        findViewById<TextView>(R.id.msgTextView)?.text = text
        ToastHelper.shortToast(mBaseActivity(), text)
    }
}
