/*
 * One copy-writing entry with images, brand, monthly sales, description and two prices, all as
 * strings. classId ties it to a category from the item-class list.
 */
package com.telrozo.bean

/**
 * 朋友圈文案（api/telrozo/friendscircle）
 */
class FriendsCircleListBean {
    var classId: String = ""//类别id
    var marketingMainPic: String = ""
    var brandName: String = ""
    var monthSales: String = ""
    var desc: String = ""
    var mainPic: String = ""
    var title: String = ""
    var actualPrice: String = ""
    var originalPrice: String = ""
}
