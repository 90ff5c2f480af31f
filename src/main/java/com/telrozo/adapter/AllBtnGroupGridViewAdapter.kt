/*
 * Serves one page of a paged button grid from a shared full list. Each local grid position is
 * mapped to a global index by adding pageIndex*pageSize.
 */
package com.telrozo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import cn.rongcloud.im.R
import com.base.bean.ControlBean
import com.utils.GlideHelper

/**
 * 按钮网格的一页：显示 list 中 [pageIndex*pageSize, (pageIndex+1)*pageSize) 这一段
 */
class AllBtnGroupGridViewAdapter(
    private val context: Context,
    private val list: List<ControlBean>,
    private val pageIndex: Int,
    private val pageSize: Int
) : BaseAdapter() {

    /**
     * With 23 buttons and pageSize 10, pages 0 and 1 show 10 buttons and page 2 shows 3. Page 3
     * computes -7, which is clamped to 0. A pageSize of 0 always gives 0.
     */
    override fun getCount(): Int = (list.size - pageIndex * pageSize).coerceIn(0, pageSize)

    override fun getItem(position: Int): ControlBean = list[position + pageIndex * pageSize]

    /**
     * The id is the global index, so ids stay distinct across pages of the same list.
     */
    override fun getItemId(position: Int): Long = (position + pageIndex * pageSize).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A convertView is reused as is, so the image and title are both set every time to
        // overwrite the previous button.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_all_btn_group_grid, parent, false)
        val bean = getItem(position)
        GlideHelper.loadImage(context, view.findViewById<ImageView>(R.id.iconImageView), bean.img)
        view.findViewById<TextView>(R.id.titleTextView)?.text = bean.btn_name
        return view
    }
}
