/*
 * Mirrors the config response as flat labels and switches plus a nested privilege block. Switches
 * such as alipay_open, wxpay_open and im_open are strings rather than Booleans, so readers compare
 * their text. pay_list is the only list field.
 */
package com.splash.bean

/**
 * 软件配置（api/config），由 ConfigHelper.saveData 保存
 */
class ConfigBean {
    var alipay_open: String = ""
    var wxpay_open: String = ""
    var ad_alliance: String = ""
    var pay_list: List<String> = arrayListOf()
    var show_recommendcode: String = ""
    /**
     * The defaults nest down to ConfigBuyListBean, so a freshly constructed config holds a full
     * chain of empty objects rather than nulls.
     */
    var privilege: ConfigPrivilegeBean = ConfigPrivilegeBean()
    var client_point_label: String = ""
    var client_exchange_balance_label: String = ""
    var client_coupon_label: String = ""
    var client_balance_label: String = ""
    var feedback_title: String = ""
    var feedback_pic_tip: String = ""
    var feedback_bg_tip: String = ""
    var im_share_title: String = ""
    var im_share_content: String = ""
    var im_share_url: String = ""
    var appload_img: String = ""
    var wx_share_type: String = ""
    var ai_search: String = ""
    var client_wxlogin_open: String = ""
    var im_open: String = ""
    var ralvevio_item_show_type: String = ""
    var client_open_logout: String = ""
    var ralvevio_iteminfo_ver: String = ""
    var ntstk_show_goods_details: String = ""
    var aroundshop_settle_agree_url: String = ""
    var class_show_mode: String = ""
    var pay_pwd: String = ""
    var client_hide_realname: String = ""
}

/**
 * 权限
 */
class ConfigPrivilegeBean {
    var buy_list: ConfigBuyListBean = ConfigBuyListBean()
}

/**
 * 购买方式权限
 */
class ConfigBuyListBean {
    var qrcode: String = ""
    var oline: String = ""
    var card: String = ""
}
