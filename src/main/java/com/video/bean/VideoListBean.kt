/*
 * Holds one video returned by the list request, with cover, title, price and free type.
 */
package com.video.bean

/**
 * 视频（api/video/list）；free_type: "free" / "purchased"
 */
class VideoListBean {
    var categoryId: String = ""
    var subCategoryId: String = ""
    var cover: String = ""
    var title: String = ""
    var price: String = ""
    var free_type: String? = ""
}
