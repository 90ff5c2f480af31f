/*
 * Binds a video card in the grid. It sizes the cover from the screen width, loads the cover image,
 * and shows the title, the price and a status badge chosen from free_type.
 */
package com.video.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.GlideHelper
import com.utils.GlobalData
import com.video.bean.VideoListBean

/**
 * 视频列表适配器
 */
class VideoGridAdapter(data: MutableList<VideoListBean>) : BaseQuickAdapter<VideoListBean, BaseViewHolder>(R.layout.item_video_grid, data) {

    override fun convert(helper: BaseViewHolder, bean: VideoListBean) { helper.run {
        val imageView = getView<ImageView>(R.id.videoImageView)
        // Copying the existing params keeps the width and margins and replaces only the height.
        // The cover view must already have layout params, or the !! throws.
        val params = FrameLayout.LayoutParams(imageView?.layoutParams!!)
        // The height uses integer arithmetic. For example, a 1080 px wide screen gives 1080 * 189
        // = 204120, and 204120 / 750 = 272 after truncation.
        params.height = GlobalData.getInstance().screenData.screenWidth * 189 / 750
        imageView.layoutParams = params

        //封面图
        GlideHelper.loadImage(context = mContext, imageView = imageView, url = bean.cover)

        //标题
        setText(R.id.titleTextView, bean.title)
        //价格
        setText(R.id.priceTextView, "¥" + bean.price)
        //状态
        val statusTextView = getView<TextView>(R.id.statusTextView)
        statusTextView?.run {
            // Only "free" and "purchased" get their own label. Any other value falls through to
            // the paid label.
            text =  when (bean.free_type){
                "free" -> "免费"
                "purchased" -> "已购"
                else -> "付费"
            }
            // This uses the same three-way mapping as the text above, so a new status needs a case
            // in both when blocks.
            setBackgroundResource(
                    when (bean.free_type){
                        "free" -> R.drawable.video_status_bg_6bd675
                        "purchased" -> R.drawable.video_status_bg_ff963d
                        else -> R.drawable.video_status_bg_ff524e
                    }
            )
        }
    } }
}
