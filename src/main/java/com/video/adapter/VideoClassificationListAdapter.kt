/*
 * Binds each top-level category row by setting its title and, when the category has children,
 * filling a nested three-column grid with them through VideoClassificationListItemAdapter. Tapping
 * a child opens VideoListActivity with the parent's name and id plus that child's id. A category
 * with no children hides the nested grid instead.
 */
package com.video.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.goneViews
import com.ext.initRecyclerView
import com.ext.showViews
import com.utils.LogHelper
import com.video.activity.VideoListActivity
import com.video.bean.VideoCategoryBean

/**
 * 视频分类列表适配器
 */
class VideoClassificationListAdapter(data : MutableList<VideoCategoryBean>) :
    BaseQuickAdapter<VideoCategoryBean, BaseViewHolder>(R.layout.item_video_classification_list, data) {
    /**
     * [holder] 泛型的ViewHolder，可以直接通过BaseViewHolder来获取布局中的View
     * [bean] 本页面对应的实体类，在本页面中即VideoCategoryBean对象
     */
    override fun convert(holder: BaseViewHolder, bean: VideoCategoryBean) {
        //设置标题名称
        holder.setText(R.id.titleTextView, bean.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // Both branches set the grid's visibility, so a recycled row never keeps the previous
        // category's grid showing.
        if (bean.children.isNotEmpty()) {
            //初始化RecyclerView
            recyclerView.initRecyclerView(mContext, gridSpanCount = 3).setFocusable(false)
            // A fresh child adapter is built on each bind, so the click listener below captures
            // this row's bean, and position indexes into its children.
            val adapter = VideoClassificationListItemAdapter(bean.children)
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            //设置RecyclerView的点击事件
            adapter.setOnItemClickListener{ _, _, position ->
                LogHelper.i("data===", "===VideoClassificationListAdapter===" + bean.id)
                // For example, tapping the third child passes bean.children[2].id as
                // subCategoryId, with the parent's name as the title and the parent's id as
                // categoryId.
                VideoListActivity.startActivity(mContext, title = bean.name, categoryId = bean.id,
                        subCategoryId = bean.children[position].id)
            }
            recyclerView.showViews()
        } else {
            recyclerView.goneViews()
        }
    }
}
