/*
 * Copies the server configuration held in a ConfigBean into local preferences, so later screens
 * can read switches, labels, feedback texts and share texts without another request. saveData is
 * the single entry point. It writes flag and label fields on every call, writes most text fields
 * only when they are non-empty so that earlier saved values survive blanks, and hands some fields
 * to StringHelper setters. The category display mode goes through setClassShowMode, which turns a
 * string such as "line2" into an int; getClassShowMode reads it back with the same default of 1.
 */
package com.login.utils

import android.content.Context
import android.text.TextUtils
import com.splash.bean.ConfigBean
import com.utils.LogHelper
import com.utils.PreferenceHelper
import com.utils.StringHelper

/**
 * Declared as a Kotlin object, so its functions run on one shared instance that keeps no state of
 * its own; everything is kept in preferences.
 */
object ConfigHelper{

    /**
     * Writes every field in sequence inside one try block. If any step throws, the exception is
     * printed and not rethrown, writes made before it stay stored, and the remaining ones are
     * skipped.
     */
    fun saveData(context: Context, bean: ConfigBean) {
        try{
            PreferenceHelper.getInstance(context).put("alipayOpen",bean.alipay_open)//支付宝支付开关
            PreferenceHelper.getInstance(context).put("wxpayOpen",bean.wxpay_open)//微信支付开关
            PreferenceHelper.getInstance(context).put("adAlliance",bean.ad_alliance)
            // A null or empty pay list leaves the previously saved list in place instead of
            // clearing it.
            if (bean.pay_list != null && bean.pay_list.isNotEmpty()) {
                StringHelper.setPayList(context, bean.pay_list)
            }
            PreferenceHelper.getInstance(context).put("showRecommendCode",bean.show_recommendcode)//是否显示推荐码
            // The three purchase-permission flags are read through privilege.buy_list and are
            // written on every call.
            PreferenceHelper.getInstance(context).put("buyListQrCode",bean.privilege.buy_list.qrcode)//是否显示扫码支付权限
            PreferenceHelper.getInstance(context).put("buyListOline",bean.privilege.buy_list.oline)
            PreferenceHelper.getInstance(context).put("buyListCard",bean.privilege.buy_list.card)//是否显示点卡绑定权限
            PreferenceHelper.getInstance(context).put("pointLabel",bean.client_point_label)//积分标签
            PreferenceHelper.getInstance(context).put("exchangeBalanceLabel",bean.client_exchange_balance_label)
            PreferenceHelper.getInstance(context).put("couponLabel",bean.client_coupon_label)//优惠券标签
            PreferenceHelper.getInstance(context).put("balanceLabel",bean.client_balance_label)//余额标签
            // Each guarded text field below is written only when non-empty, so a blank value from
            // the server keeps whatever was saved before.
            if (bean.feedback_title != null && !TextUtils.isEmpty(bean.feedback_title)) {//一级意见反馈
                PreferenceHelper.getInstance(context).put("feedBackTitle",bean.feedback_title)//一级意见反馈
            }
            if (bean.feedback_pic_tip != null && !TextUtils.isEmpty(bean.feedback_pic_tip)) {//图片上传标题
                PreferenceHelper.getInstance(context).put("feedBackPicTip",bean.feedback_pic_tip)//图片上传标题
            }
            if (bean.feedback_bg_tip != null && !TextUtils.isEmpty(bean.feedback_bg_tip)) {
                PreferenceHelper.getInstance(context).put("feedBackBgTip",bean.feedback_bg_tip)
            }
            if (bean.im_share_title != null && !TextUtils.isEmpty(bean.im_share_title)) {//融云聊天分享标题
                PreferenceHelper.getInstance(context).put("imShareTitle",bean.im_share_title)//融云聊天分享标题
            }
            if (bean.im_share_content != null && !TextUtils.isEmpty(bean.im_share_content)) {//融云聊天分享内容
                PreferenceHelper.getInstance(context).put("imShareContent",bean.im_share_content)//融云聊天分享内容
            }
            if (bean.im_share_url != null && !TextUtils.isEmpty(bean.im_share_url)) {//融云分享链接
                PreferenceHelper.getInstance(context).put("imShareUrl",bean.im_share_url)
            }
            LogHelper.i("===SplashActivity===", "===appLoadImg===" + bean.appload_img)
            // Unlike the other texts, the launch image is overwritten with an empty string when
            // absent, so a removed image is not shown from an older save.
            if (bean.appload_img != null && !TextUtils.isEmpty(bean.appload_img)) {//软件打开引导页图片
                PreferenceHelper.getInstance(context).put("appLoadImg",bean.appload_img)
            } else {
                PreferenceHelper.getInstance(context).put("appLoadImg","")
            }
            if (bean.wx_share_type != null && !TextUtils.isEmpty(bean.wx_share_type)) {//微信分享类别
                PreferenceHelper.getInstance(context).put("wxShareType",bean.wx_share_type)//微信分享类别
            }

            if (bean.ai_search != null && !TextUtils.isEmpty(bean.ai_search)) {//AI搜索开关
                PreferenceHelper.getInstance(context).put("aiSearch",bean.ai_search)//AI搜索开关
            }
            PreferenceHelper.getInstance(context).put("weChatLoginOpen",bean.client_wxlogin_open)//微信登录开关
            LogHelper.i("===SplashActivity===", "===data.im_open===" + bean.im_open)
            PreferenceHelper.getInstance(context).put("imOpen",bean.im_open)//融云聊天开关
            // These options are stored through StringHelper setters instead of PreferenceHelper
            // directly, under the same non-empty rule.
            if (bean.ralvevio_item_show_type != null && !TextUtils.isEmpty(bean.ralvevio_item_show_type)) {//积分商城显示样式
                StringHelper.setRalveVioCommodityShowType(context, bean.ralvevio_item_show_type)//积分商城显示样式
            }
            //设置注销账号开启状态
            if (bean.client_open_logout != null && !TextUtils.isEmpty(bean.client_open_logout)) {//设置注销账号开启状态
                StringHelper.setClientOpenLogOut(context, bean.client_open_logout)//设置注销账号开启状态
            }
            if (bean.ralvevio_iteminfo_ver != null && !TextUtils.isEmpty(bean.ralvevio_iteminfo_ver)) {//积分商城商品详情样式
                StringHelper.setRalveVioCommodityDetailType(context, bean.ralvevio_iteminfo_ver)//积分商城商品详情样式
            }
            PreferenceHelper.getInstance(context).put("showGoodsDetails",bean.ntstk_show_goods_details)//是否显示商品详情开关
            PreferenceHelper.getInstance(context).put("aroundShopSettleAgreeUrl",bean.aroundshop_settle_agree_url)//周边店铺入驻协议链接地址

            // Falls back to "line1" when the mode is missing or empty, and setClassShowMode stores
            // that as 1.
            setClassShowMode(context,if (bean.class_show_mode!=null&&!TextUtils.isEmpty(bean.class_show_mode)) bean.class_show_mode else "line1")//分类显示模式
            if (bean.pay_pwd != null && !TextUtils.isEmpty(bean.pay_pwd)) {//是否显示支付密码
                StringHelper.setShowPayPwd(context,bean.pay_pwd)//是否显示支付密码
            }
            //是否隐藏真实姓名
            if (bean.client_hide_realname != null && !TextUtils.isEmpty(bean.client_hide_realname)) {//是否隐藏真实姓名
                StringHelper.setShowRealName(context,bean.client_hide_realname)//是否隐藏真实姓名
            }

        }catch (e:Exception){
            // The exception is only printed; the caller gets no signal that saving stopped
            // partway.
            e.printStackTrace()
        }
    }

    /**
     * 设置样式
     */
    fun setClassShowMode(context: Context?, classShowMode:String){
        // Removes the first "line" and parses the rest, so "line2" becomes 2 and "line1" becomes
        // 1, while an empty string stores 1. Text that does not leave a plain integer makes toInt
        // throw, and when called from saveData that exception is absorbed by its catch.
        PreferenceHelper.getInstance(context).put("classShowMode",if (!TextUtils.isEmpty(classShowMode)) classShowMode.replaceFirst("line","").toInt() else 1)
    }

    /**
     * 获取
     * @param context Context
     */
    fun getClassShowMode(context: Context?):Int{
        // The default of 1 matches the value setClassShowMode stores for an empty or "line1" mode,
        // so a mode that was never saved reads as line1.
        return PreferenceHelper.getInstance(context).getInt("classShowMode",1)//分类显示模式
    }
}
