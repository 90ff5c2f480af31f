/*
 * Loads a paged list by posting the caller's parameters plus page and pagesize to one path and
 * appending each successful page to dataList, which the bound adapter displays. A reload counter
 * marks each generation, and any reply that returns after a later reload is dropped, so old pages
 * never mix into a fresh list.
 */
package com.http

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ext.initSmartRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.utils.StringHelper
import com.utils.ToastHelper

/**
 * 分页列表：POST params + page/pagesize(10)，成功（200）才记下页码并追加数据，否则提示 errmsg。
 * reload() 清空后从第一页加载，之前发出的请求结果回来时丢掉。
 */
class PageLoader<T>(private val context: Context, private val path: String, private val clazz: Class<T>, private val params: () -> Map<String, String?> = { emptyMap() }) {

    val dataList = ArrayList<T>()
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    // Last page that loaded successfully; load-more always asks for the one after it.
    private var pageIndex = 1
    private var reloads = 0

    /**
     * 下拉刷新 = onRefresh（默认 reload），上拉加载 = 下一页；立即刷新一次
     */
    fun bind(refreshLayout: SmartRefreshLayout?, adapter: RecyclerView.Adapter<*>, onRefresh: () -> Unit = ::reload) {
        this.refreshLayout = refreshLayout
        this.adapter = adapter
        refreshLayout?.initSmartRefreshLayout(OnRefreshListener { onRefresh() }, OnLoadMoreListener { request(pageIndex + 1) })
    }

    fun reload() {
        reloads++
        dataList.clear()
        adapter?.notifyDataSetChanged()
        request(1)
    }

    private fun request(page: Int) {
        val reload = reloads
        // params is evaluated again on every request, and page and pagesize come last in the map
        // sum, so they replace any keys with the same name from params.
        HttpHelper.post(context, StringHelper.getHomeUrl(context) + path, params() + mapOf("page" to page.toString(), "pagesize" to "10"), clazz, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                if (reload != reloads) return
                val response = result as HttpResult<*>
                refreshLayout?.run { finishRefresh(); finishLoadMore() }
                if (response.errcode == 200) {
                    // A failed page leaves pageIndex unchanged, so the next load-more retries it;
                    // after page 2 succeeds, load-more asks for page 3.
                    pageIndex = page
                    (response.data as? List<*>)?.let { dataList.addAll(it.filterIsInstance(clazz)) }
                    adapter?.notifyDataSetChanged()
                } else {
                    ToastHelper.shortToast(context, response.errmsg)
                }
            }
        })
    }
}
