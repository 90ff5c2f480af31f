/*
 * Shows each top-level category as a row that holds a nested grid of its children, built by
 * RalveVioClassifyListItemListAdapter. Tapping a child opens RalveVioCommodityListActivity for
 * that child's id.
 */
package com.ralvevio.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ext.initRecyclerView
import com.ralvevio.activity.RalveVioCommodityListActivity
import com.ralvevio.bean.RalveVioCategoryListBean

class RalveVioClassifyListItemAdapter(data: List<RalveVioCategoryListBean>?) :
    BaseQuickAdapter<RalveVioCategoryListBean, BaseViewHolder>(R.layout.item_point_shop_classify_list_item, data) {
    /**
     * Each category row hosts its own three-column grid of children; the grid is only filled when
     * children is non-null and non-empty, and emptied otherwise.
     */
    override fun convert(holder: BaseViewHolder, bean: RalveVioCategoryListBean) {
        val recyclerView = holder.getView<RecyclerView>(com.wc0712.weic.R.id.recyclerView)
        recyclerView?.run {
           // The grid is set up again with three columns on every bind. Focus is switched off only
           // when initRecyclerView returns a view.
           initRecyclerView(mContext,spanCount=3)?.isFocusable=false
        }
        // Rows are recycled, so the old adapter is dropped first. Without this, a row whose
        // children are null or empty would keep showing the previous row's items.
        recyclerView?.adapter = null
        bean.children?.let{
            if (it.isNotEmpty()){
                val ralveVioClassifyListItemListAdapter=RalveVioClassifyListItemListAdapter(bean.children)
                recyclerView?.adapter=ralveVioClassifyListItemListAdapter
                // position indexes the same bean.children list the child adapter was built from,
                // so the id matches the tapped cell. className is sent empty.
                ralveVioClassifyListItemListAdapter.setOnItemClickListener { _, _, position ->
                    RalveVioCommodityListActivity.startActivity(mContext,className = "",categroy = bean.children[position].id)
                }
            }
        }

    }

}
