/*
 * Binds each child category cell in the nested grid by writing only its name into the title text.
 * Click handling is attached by the parent row adapter.
 */
package com.video.adapter

import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.video.bean.VideoCategoryBean

/**
 * 视频分类列表子项适配器
 */
class VideoClassificationListItemAdapter(data : MutableList<VideoCategoryBean>) :
    BaseQuickAdapter<VideoCategoryBean, BaseViewHolder>(R.layout.item_video_classification_list_item, data) {

    override fun convert(holder: BaseViewHolder, bean: VideoCategoryBean) {
        holder.setText(R.id.titleTextView, bean.name)
    }
}
