/*
 * Renders one category tab whose look depends only on bean.isChecked. A checked tab gets a white
 * background, a visible bottom indicator and the main video colour for its text. An unchecked tab
 * gets a light gray background, a hidden indicator and dark text. convert only reads the flag and
 * never changes it, so selection is changed on the data, and the item must then be redrawn.
 */
package com.video.adapter

import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.goneViews
import com.ext.showViews
import com.utils.ColorHelper
import com.video.bean.VideoCategoryBean

/**
 * 视频分类标题适配器
 */
class VideoClassificationTitleAdapter(data: MutableList<VideoCategoryBean>) : BaseQuickAdapter<VideoCategoryBean, BaseViewHolder>(R.layout.item_video_classification_title, data) {

    override fun convert(holder: BaseViewHolder, bean: VideoCategoryBean) {
        val rootLayout = holder.getView<LinearLayout>(R.id.rootLayout)
        //底部指示框
        val lineView = holder.getView<View>(R.id.lineView)
        //标题名称
        val titleTextView = holder.getView<TextView>(R.id.titleTextView)
        titleTextView?.text = bean.name
        // Both branches set the background, the indicator and the text colour, so a recycled
        // holder never keeps the previous tab's styling.
        if (bean.isChecked) {
            rootLayout?.also{
                it.setBackgroundColor(ColorHelper.getColor(mContext, R.color.white))
            }
            lineView.showViews()
            titleTextView?.also {
                it.setTextColor(ColorHelper.getColor(mContext, R.color.videoMainColor))
            }
        } else {
            rootLayout?.also{
                it.setBackgroundColor(ColorHelper.getColor(mContext, R.color.gray_F5))
            }
            lineView.goneViews()
            titleTextView?.also {
                it.setTextColor(ColorHelper.getColor(mContext, R.color.black_3))
            }
        }
    }
}
