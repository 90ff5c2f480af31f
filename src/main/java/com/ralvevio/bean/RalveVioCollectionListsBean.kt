package com.ralvevio.bean

/**
 * 收藏列表（api/ralvevio/collectionlist）；页面不读取字段
 */
class RalveVioCollectionListsBean
