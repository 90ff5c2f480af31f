/*
 * Shows a horizontal row of categories and, beneath it, a paged list of entries for the checked
 * one. The PageLoader is given a lambda that reads the checked category's id from classList, so a
 * switch needs only a flag change followed by reload. On a refresh with no categories yet, they
 * are fetched first; once they arrive, the first one is checked and the list reloads. classList is
 * shared with the title adapter, so its isChecked flags are the single record of the selection.
 */
package com.telrozo.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.ext.initRecyclerView
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.http.PageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telrozo.adapter.WechatMomentsCopyWritingListAdapter
import com.telrozo.adapter.WechatMomentsCopyWritingTitleAdapter
import com.telrozo.bean.FriendsCircleListBean
import com.telrozo.bean.ItemClassBean
import com.utils.StringHelper
import com.utils.ToastHelper

/**
 * 朋友圈文案：上面一排类别（默认选中第一个），下面是选中类别的分页文案
 */
class WechatMomentsCopyWritingRootFragment : BaseFragment() {

    companion object {
        /**
         * Arguments travel in a Bundle, which Android restores when it re-creates the fragment,
         * unlike constructor parameters.
         */
        fun newInstance(showBack: String, title: String): WechatMomentsCopyWritingRootFragment {
            val fragment = WechatMomentsCopyWritingRootFragment()
            val bundle = Bundle()
            bundle.putString("showBack", showBack)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var titleAdapter: WechatMomentsCopyWritingTitleAdapter? = null
    /**
     * The title adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val classList = ArrayList<ItemClassBean>()
    // 换类别时 reload，旧类别的结果回来会被丢掉
    private val loader by lazy {
        // If no category is checked, for example while classList is still empty, the classId sent
        // is an empty string.
        PageLoader(mBaseActivity(), "api/telrozo/friendscircle", FriendsCircleListBean::class.java) { mapOf("classId" to (classList.firstOrNull { it.isChecked }?.id ?: "")) }
    }

    override fun getLayout(): Int = R.layout.fragment_wechat_moments_copy_writing

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.titleRecyclerView)?.initRecyclerView(mBaseActivity(), orientation = RecyclerView.HORIZONTAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(mBaseActivity(), spanCount = 1)
    }

    override fun setListener() {
    }

    override fun initData() {
        initTitleBar()
        titleAdapter = WechatMomentsCopyWritingTitleAdapter(classList)
        requireView().findViewById<RecyclerView>(R.id.titleRecyclerView)?.adapter = titleAdapter
        titleAdapter?.setOnItemClickListener { _, _, position ->
            // 选中点击的类别并重新加载
            for (i in classList.indices) {
                // Exactly one flag ends up true, the clicked index. With 4 classes and position 2,
                // the flags become false, false, true, false.
                classList[i].isChecked = i == position
            }
            // A full refresh is used because two rows change: the old choice and the new one.
            titleAdapter?.notifyDataSetChanged()
            loader.reload()
        }
        // The adapter is given loader.dataList itself, so the loader and the visible rows share
        // one list object.
        val listAdapter = WechatMomentsCopyWritingListAdapter(loader.dataList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = listAdapter
        // 还没有类别时先请求类别，之后从第一页重新加载
        loader.bind(requireView().findViewById(R.id.refreshLayout), listAdapter) {
            // With an empty classList, a refresh only fetches categories. That request's success
            // then calls reload, so the first page waits until a category id exists.
            if (classList.isEmpty()) requestClassList() else loader.reload()
        }
    }

    private fun requestClassList() {
        HttpHelper.post(mBaseActivity(), StringHelper.getHomeUrl(mBaseActivity()) + "api/telrozo/itemclass", HashMap(), ItemClassBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                // The response can arrive after the fragment is detached. Returning early keeps it
                // from touching views or the activity at that point.
                if (!isAdded) return
                val response = result as HttpResult<*>
                if (response.errcode == 200) {
                    // Clearing first makes repeated successes replace the categories instead of
                    // appending duplicates.
                    classList.clear()
                    (response.data as? List<*>)?.let { classList.addAll(it.filterIsInstance<ItemClassBean>()) }
                    for (i in classList.indices) {
                        // Only index 0 is checked. An empty response checks nothing, so the reload
                        // that follows sends an empty classId.
                        classList[i].isChecked = i == 0
                    }
                    titleAdapter?.notifyDataSetChanged()
                    loader.reload()
                } else {
                    // No reload is started on this path, so the pull-to-refresh is finished here
                    // directly.
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                    ToastHelper.shortToast(mBaseActivity(), response.errmsg)
                }
            }
        })
    }
}
