package com.ralvevio.bean

/**
 * 商品类别（api/ralvevio/itemclass）；页面不读取字段
 */
class RalveVioItemClassBean
