package com.search.bean

/**
 * 搜索平台：imageUrl 为图标资源id，type 为平台类型
 */
class SearchTypeBean(var imageUrl: Int = 0, var title: String = "", var type: String = "")
