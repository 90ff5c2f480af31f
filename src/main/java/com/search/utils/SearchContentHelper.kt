/*
 * Opens a centred search dialog that shows the typed text and a four-column grid of search types.
 * Tapping a type hands its type string to the callback and closes the dialog. The object keeps the
 * dialog, adapter and list as shared state, so each call replaces the dialog and adapter but
 * refills the same dataList.
 */
package com.search.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.ext.initRecyclerView
import com.search.adapter.SearchTypeAdapter
import com.search.bean.SearchTypeBean
import com.view.CustomDialog

/**
 * 搜索框
 */
object SearchContentHelper {
    private var mAdapter: SearchTypeAdapter? = null
    private var mCustomDialog: CustomDialog? = null
    private var dataList = ArrayList<SearchTypeBean>()

    fun searchContent(mContext: Context?, searchContent: String = "", callBack: (String) -> Unit) {
        mCustomDialog = CustomDialog(mContext, R.layout.dialog_search_content)
        mCustomDialog?.setGravity(Gravity.CENTER)
        mCustomDialog?.show()
        val contentTextView = mCustomDialog?.getView(com.wc0712.weic.R.id.contentTextView) as TextView
        val recyclerView = mCustomDialog?.getView(com.wc0712.weic.R.id.recyclerView) as RecyclerView
        val cancelImageLayout = mCustomDialog?.getView(R.id.cancelImageLayout) as LinearLayout

        contentTextView.text = searchContent

        recyclerView.initRecyclerView(mContext, spanCount = 4)
        mAdapter = SearchTypeAdapter(dataList)
        recyclerView.adapter = mAdapter
        // dataList is read at click time, so the position matches the entries added below; the
        // first entry, for example, passes "9".
        mAdapter?.setOnItemClickListener { _, _, position ->
            callBack(dataList[position].type)
            mCustomDialog?.dismiss()
        }

        // The list is filled after the adapter is attached, which is why notifyDataSetChanged is
        // needed to show the entries.
        dataList.clear()
        dataList.add(SearchTypeBean(R.mipmap.search_tao_bao_icon, "淘宝/天猫", "9"))
        dataList.add(SearchTypeBean(R.mipmap.search_jing_dong_icon, "京东", "2"))
        dataList.add(SearchTypeBean(R.mipmap.search_pin_duo_duo_icon, "拼多多", "3"))
        dataList.add(SearchTypeBean(R.mipmap.search_su_ning_icon, "苏宁易购", "4"))
        mAdapter?.notifyDataSetChanged()


        cancelImageLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mCustomDialog?.dismiss()
            }
        })
    }

}
