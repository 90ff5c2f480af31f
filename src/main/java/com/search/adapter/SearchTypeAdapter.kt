package com.search.adapter

import android.widget.ImageView
import cn.rongcloud.im.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.search.bean.SearchTypeBean

/**
 * Binds each SearchTypeBean to an item_search_type row, setting the icon from the bean's image
 * resource id and the text from its title.
 */
class SearchTypeAdapter(data: MutableList<SearchTypeBean>) : BaseQuickAdapter<SearchTypeBean, BaseViewHolder>(R.layout.item_search_type, data) {

    override fun convert(helper: BaseViewHolder, bean: SearchTypeBean) {
        helper.getView<ImageView>(com.wc0712.weic.R.id.iconImageView).setImageResource(bean.imageUrl)
        helper.setText(com.wc0712.weic.R.id.titleTextView, bean.title)
    }

}
