package com.video.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.ext.initRecyclerView
import com.ext.initSmartRefreshLayout
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.utils.StringHelper
import com.utils.ToastHelper
import com.video.adapter.VideoGridAdapter
import com.video.bean.VideoListBean

/**
 * 视频列表：某个分类/子分类的视频，两列
 */
class VideoListActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, title: String, categoryId: String, subCategoryId: String) {
            val intent = Intent(context, VideoListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("subCategoryId", subCategoryId)
            context.startActivity(intent)
        }
    }

    private var mAdapter: VideoGridAdapter? = null
    private val dataList = ArrayList<VideoListBean>()
    private var pageIndex = 1

    override fun getLayoutResource() = R.layout.activity_video_list

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(this, spanCount = 2)
    }

    override fun setListener() {
        findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener { finish() }
    }

    override fun initData() {
        findViewById<TextView>(R.id.centerText)?.text = intent.getStringExtra("title")
        mAdapter = VideoGridAdapter(dataList)
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.initSmartRefreshLayout(
            onRefresh = OnRefreshListener {
                dataList.clear()
                mAdapter?.notifyDataSetChanged()
                requestList(1)
            },
            onLoadMore = OnLoadMoreListener { requestList(pageIndex + 1) })
    }

    private fun requestList(page: Int) {
        val paramMap = HashMap<String, String?>()
        paramMap["categoryId"] = intent.getStringExtra("categoryId")
        paramMap["subCategoryId"] = intent.getStringExtra("subCategoryId")
        paramMap["page"] = page.toString()
        paramMap["pagesize"] = "10"
        HttpHelper.post(this, StringHelper.getHomeUrl(this) + "api/video/list", paramMap, VideoListBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                val response = result as HttpResult<*>
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run { finishRefresh(); finishLoadMore() }
                if (response.errcode == 200) {
                    pageIndex = page
                    (response.data as? List<*>)?.let { dataList.addAll(it.filterIsInstance<VideoListBean>()) }
                    mAdapter?.notifyDataSetChanged()
                } else {
                    ToastHelper.shortToast(this@VideoListActivity, response.errmsg)
                }
            }
        })
    }
}
