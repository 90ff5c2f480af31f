// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry here): the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 包住一个内容 View 的刷新布局（不做下拉手势）。
 * autoRefresh() 触发刷新回调；内容是 RecyclerView 时，滑到底部自动触发加载更多。
 * 刷新/加载进行中不会重复触发，直到 finishRefresh()/finishLoadMore()。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Posts a refresh: the listener set by then is called, unless a refresh is already running. */
    @Override
    public boolean autoRefresh() {
        // Returns whether View.post queued the action, not whether a refresh began. The library's
        // autoRefresh gives false when a refresh is already under way, while here that case still
        // gives true and the posted action does nothing.
        return post(() -> {
            if (!mRefreshing && mRefreshListener != null) {
                mRefreshing = true;
                mRefreshListener.onRefresh(this);
            }
        });
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoadingMore = false;
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // 向上滑到底部：加载下一页
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private void loadMore() {
        if (mEnableLoadMore && !mLoadingMore && !mRefreshing && mLoadMoreListener != null) {
            mLoadingMore = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }
}
