/*
 * Draws category title rows whose look depends only on each bean's isChecked flag. The adapter
 * keeps no selection of its own, so to move the highlight, callers must change isChecked on the
 * beans and then refresh the list.
 */
package com.ralvevio.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.goneViews
import com.ext.showViews
import com.ralvevio.bean.RalveVioCategoryListBean
import com.utils.ColorHelper

class RalveVioClassifyListTitleAdapter (data: List<RalveVioCategoryListBean>?) :
    BaseQuickAdapter<RalveVioCategoryListBean, BaseViewHolder>(R.layout.item_point_shop_classify_list_title, data) {
    override fun convert(holder: BaseViewHolder, bean: RalveVioCategoryListBean) {

        val root = holder.getView<LinearLayout>(com.wc0712.weic.R.id.titleRootLayout)
        val lineView = holder.getView<View>(com.wc0712.weic.R.id.lineView)
        val titleTextView = holder.getView<TextView>(com.wc0712.weic.R.id.titleTextView)
        titleTextView?.text=bean.class_name
        // Both branches set the background, the line's visibility and the text colour, so a
        // recycled row never keeps the other state's styling. Checked rows get a white background,
        // a visible line and main_color text; unchecked rows get gray_F5, a gone line and black_3.
        if (bean.isChecked){
            root?.setBackgroundColor(ColorHelper.getColor(mContext,com.kc.openset.R.color.white))
            lineView.showViews()
            titleTextView?.setTextColor(ColorHelper.getColor(mContext,R.color.main_color))
        }else{
            root?.setBackgroundColor(ColorHelper.getColor(mContext,R.color.gray_F5))
            lineView.goneViews()
            titleTextView?.setTextColor(ColorHelper.getColor(mContext,R.color.black_3))
        }

    }

}
