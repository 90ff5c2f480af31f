/*
 * Shows a paged, two-column grid of videos for one category and sub-category. startActivity puts
 * the title and both ids into the intent. The lazy loader reads those ids back when it builds
 * request parameters. initData gives the loader's data list to the grid adapter and binds the
 * loader to the refresh layout.
 */
package com.video.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.ext.initRecyclerView
import com.http.PageLoader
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

    /**
     * Built on first use in initData, when the intent is available; the lambda reads both extras
     * whenever the loader invokes it, so a missing extra becomes a null value in the map.
     */
    private val loader by lazy {
        PageLoader(this, "api/video/list", VideoListBean::class.java) { mapOf("categoryId" to intent.getStringExtra("categoryId"), "subCategoryId" to intent.getStringExtra("subCategoryId")) }
    }

    override fun getLayoutResource() = R.layout.activity_video_list

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(this, spanCount = 2)
    }

    override fun setListener() {
        findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener { finish() }
    }

    override fun initData() {
        findViewById<TextView>(R.id.centerText)?.text = intent.getStringExtra("title")
        val adapter = VideoGridAdapter(loader.dataList)
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        loader.bind(findViewById(R.id.refreshLayout), adapter)
    }
}
