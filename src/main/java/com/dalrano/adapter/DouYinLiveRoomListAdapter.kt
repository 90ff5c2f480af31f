/*
 * Builds one live-room card per DouYinLiveListBean. The live flag toggles the root layout, author
 * details are filled, and two nested RecyclerViews are rebuilt on every bind: one for category
 * labels and one for a three-column product preview whose taps open DouYinCommodityDetailActivity.
 * Two child views are registered for child clicks, and a footer shows the item total as styled
 * HTML.
 */
package com.dalrano.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.rongcloud.im.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalrano.activity.DouYinCommodityDetailActivity
import com.dalrano.bean.DouYinLiveListBean
import com.ext.initRecyclerView
import com.ext.showViews
import com.ext.goneViews
import com.utils.GlideHelper

class DouYinLiveRoomListAdapter(data: List<DouYinLiveListBean>) : BaseQuickAdapter<DouYinLiveListBean, BaseViewHolder>(R.layout.item_dou_yin_live_room_list,data){
    override fun convert(helper: BaseViewHolder, bean: DouYinLiveListBean) {
        val liveRootLayout = helper.getView<LinearLayout>(com.wc0712.weic.R.id.liveRootLayout)
        // Cards whose is_live is not exactly "1" are collapsed through goneViews; the check runs
        // on every bind, so recycled cards are reset.
        if ("1" == bean.is_live) liveRootLayout.showViews() else liveRootLayout.goneViews()

        GlideHelper.loadImage(mContext, helper.getView<ImageView>(com.wc0712.weic.R.id.iconImageView),bean.author_pic)
        helper.setText(com.wc0712.weic.R.id.userNameView,bean.author_name)
        helper.setText(com.wc0712.weic.R.id.fansNumberView,"粉丝 | ${bean.fans_num}")


        val labelRecyclerView = helper.getView<RecyclerView>(com.wc0712.weic.R.id.labelRecyclerView)
        // When the category list is empty the adapter is removed, so a recycled view shows no
        // labels from a previous room.
        if (bean.product_category.isNotEmpty()){
            labelRecyclerView.isFocusable = false
            labelRecyclerView.initRecyclerView(mContext, RecyclerView.VERTICAL)
            val labelAdapter = DouYinLiveLabelAdapter(bean.product_category)
            labelRecyclerView.adapter = labelAdapter
            labelAdapter.notifyDataSetChanged()
        } else {
            labelRecyclerView.adapter = null
        }
        // Both views report through the outer adapter's OnItemChildClickListener, which the owner
        // sets.
        helper.addOnClickListener(com.wc0712.weic.R.id.intoLiveRoom)
        helper.addOnClickListener(com.wc0712.weic.R.id.copyTextView)
        val listRecyclerView = helper.getView<RecyclerView>(com.wc0712.weic.R.id.listRecyclerView)
        if (bean.item_list.isNotEmpty()){
            listRecyclerView.isFocusable = false
            // A new adapter is created on each bind, so the click lambda below captures this bean;
            // position is a valid index into bean.item_list because the adapter was built from
            // that same list.
            listRecyclerView.initRecyclerView(mContext, spanCount = 3)
            val listAdapter = DouYinLiveListCommodityListAdapter(bean.item_list)
            listRecyclerView.adapter = listAdapter
            listAdapter.notifyDataSetChanged()
            listAdapter.setOnItemClickListener { _, _, position ->
                DouYinCommodityDetailActivity.startActivity(mContext, product_id = bean.item_list[position].product_id)
            }
        } else {
            listRecyclerView.adapter = null
        }
        val commodityNumberView = helper.getView<TextView>(com.wc0712.weic.R.id.commodityNumberView)
        // The count comes from item_num, not item_list.size, and is wrapped in a red font tag that
        // Html.fromHtml turns into a colored span.
        commodityNumberView.text = Html.fromHtml("查看全部<font color='#FF122A'>${bean.item_num}</font>件商品 >")
    }
}
