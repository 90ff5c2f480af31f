/*
 * A shopping-cart screen that lists cart rows, each with a selection toggle and a quantity
 * stepper, plus a select-all toggle, a 管理/完成 mode switch and a bottom button showing the selected
 * quantity. newInstance stores showBack and title in the arguments, and the lazy fields read them
 * back. initData sets up the header and the ViewModel, binds the adapter to dataList and fills it
 * with three default rows. Every row edit changes dataList in place, notifies the adapter and then
 * calls getAllNumber to rewrite the bottom bar. getChoiceAllList holds the state that the next
 * select-all tap applies, and pageIndex and isLoadMore track paging for the collection-list
 * request.
 */
package com.ralvevio.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ext.goneViews
import com.ext.inVisibleViews
import com.ext.initRecyclerView
import com.ext.showViews
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.ralvevio.adapter.RalveVioShoppingCartAdapter
import com.ralvevio.bean.RalveVioCollectionListsBean
import com.ralvevio.bean.RalveVioItemClassBean
import com.ralvevio.bean.RalveVioShoppingCartBean
import com.ralvevio.viewmodel.RalveVioViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.utils.ColorHelper
import com.utils.LogHelper
import com.utils.StringHelper
import com.utils.ToastHelper

class RalveVioShoppingCartRootFragment : BaseFragment() {

    companion object {
        /**
         * Both values go into the arguments Bundle, so a fragment the framework recreates still
         * gets them.
         */
        fun newInstance(showBack: String = "hide", title: String = "购物车"): RalveVioShoppingCartRootFragment {
            val fragment = RalveVioShoppingCartRootFragment()
            //将数据传入bundle
            val args = Bundle()
            args.putString("showBack", showBack)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only the exact value "show" shows the back button and lets it finish the host activity. A
     * missing key falls back to "hide".
     */
    private val getShowBack by lazy { arguments().getString("showBack") ?: "hide" }
    private val getTitle by lazy { arguments().getString("title") ?: "购物车" }
    private var mAdapter: RalveVioShoppingCartAdapter? = null
    /**
     * The adapter receives this same list instance. Rows are therefore changed in place and
     * followed by a notify call, rather than the list being reassigned.
     */
    private var dataList = ArrayList<RalveVioShoppingCartBean>()
    /**
     * Paging starts at 1. Pull-to-refresh resets it to 1, and each load-more adds 1.
     */
    private var pageIndex = 1
    /**
     * Stops a second load-more from starting while a request is pending. It is cleared before
     * sending and set back to true when any response arrives.
     */
    private var isLoadMore = true
    private var ralveVioViewModel: RalveVioViewModel? = null
    /**
     * True while the header shows 完成, meaning manage mode.
     */
    private var mIsDelete = false
    private var getChoiceAllList = true//下次点击全选时要设置的选中状态

    override fun getLayout(): Int {
        return R.layout.activity_point_shop_shopping_cart
    }

    override fun initView() {
        view?.findViewById<TextView>(R.id.rightText)?.showViews()
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.initRecyclerView(mBaseActivity(), orientation = RecyclerView.VERTICAL)
    }

    override fun setListener() {
        view?.findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener {
            if ("show" == getShowBack) {
                mBaseActivity().finish()
            }
        }
        view?.findViewById<LinearLayout>(R.id.rightLayout)?.setOnClickListener {
            val text = view?.findViewById<TextView>(R.id.rightText)
            // The current mode comes from the label text, not from mIsDelete, so the label must
            // stay exactly 管理 or 完成. Leaving manage mode calls getAllNumber, which turns the
            // confirm button back from 删除 into 结算（n）.
            if ("管理" == text?.text.toString()) {
                view?.findViewById<TextView>(R.id.rightText)?.text = "完成"
                view?.findViewById<TextView>(R.id.confirmTextView)?.text = "删除"
                view?.findViewById<TextView>(R.id.allMoneyView)?.inVisibleViews()
                mIsDelete = true
            } else {
                view?.findViewById<TextView>(R.id.rightText)?.text = "管理"
                view?.findViewById<TextView>(R.id.allMoneyView)?.showViews()
                getAllNumber()
                mIsDelete = false
            }
        }
        view?.findViewById<LinearLayout>(R.id.choiceAllLayout)?.setOnClickListener {
            // Passes the current flag; choiceAllList flips it afterwards, so taps alternate
            // between selecting and clearing all rows.
            choiceAllList(getChoiceAllList)
        }
        view?.findViewById<TextView>(R.id.confirmTextView)?.setOnClickListener {
            val text = view?.findViewById<TextView>(R.id.confirmTextView)
            if ("删除" == text?.text.toString()) {

            } else {

            }
        }
    }

    override fun initData() {
        if ("show" == getShowBack) {
            setTitleLayoutColor(mBaseActivity(), ColorHelper.getColor(mBaseActivity(), com.kc.openset.R.color.white))
            view?.findViewById<LinearLayout>(R.id.backLayout)?.showViews()
        } else {
            view?.findViewById<LinearLayout>(R.id.backLayout)?.goneViews()
        }
        view?.findViewById<TextView>(R.id.centerText)?.text = getTitle
        initViewModel()
        // The header starts in normal mode, which the right-button handler checks by this text.
        view?.findViewById<TextView>(R.id.rightText)?.text = "管理"
        view?.findViewById<ImageView>(R.id.choiceAllImage)?.setImageResource(R.mipmap.shopping_cart_choice_image_normal)//默认未选中
        initAdapter()
        dataList.clear()
        // The three rows take their choiceState and commodityNumber from the bean's own defaults.
        dataList.add(RalveVioShoppingCartBean())
        dataList.add(RalveVioShoppingCartBean())
        dataList.add(RalveVioShoppingCartBean())
        mAdapter?.notifyDataSetChanged()
        // Sets the confirm label from the starting rows before any tap.
        getAllNumber()
    }

    /**
     * 初始化下拉刷新
     */
    private fun initRefresh() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(true)
        //这个是下拉刷新
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener { refreshLayout: RefreshLayout ->
            pageIndex = 1
            // Emptying the list before the request clears the old rows while page 1 loads.
            dataList.clear()
            mAdapter?.notifyDataSetChanged()
            requestCollectionList()
        }
        //这个是上拉加载数据
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (isLoadMore) {
                // For example, after page 1, a load-more requests page 2, and further load-mores
                // are ignored until that response comes back.
                pageIndex += 1
                isLoadMore = false
                requestCollectionList()
            }
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        mAdapter = RalveVioShoppingCartAdapter(dataList)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
        //条目点击
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->

        }
        //条目子View点击
        mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            //选中
            if (view.id == R.id.choiceImageView) {
                // Toggles only the tapped row; the lines below bring the select-all icon and the
                // total back in step.
                dataList[position].choiceState = !dataList[position].choiceState
                // The select-all icon and its next tap follow the rows: checked only when all are.
                getChoiceAllList = dataList.any { !it.choiceState }
                // requireView throws if the fragment has no view, unlike the view?. calls
                // elsewhere.
                requireView().findViewById<ImageView>(R.id.choiceAllImage)?.setImageResource(if (getChoiceAllList) R.mipmap.shopping_cart_choice_image_normal else R.mipmap.shopping_cart_choice_image_checked)
                mAdapter?.notifyDataSetChanged()
                getAllNumber()
            }
            //数量加
            if (view.id == R.id.addImageView) {
                // Increments have no upper limit here.
                dataList[position].commodityNumber = dataList[position].commodityNumber + 1
                mAdapter?.notifyDataSetChanged()
                getAllNumber()
            }
            //数量减
            if (view.id == R.id.reduceImageView) {
                // Stepping down stops at 1: a row never reaches 0, and pressing again at 1 only
                // shows the toast. The total is still recomputed either way.
                val number = dataList[position].commodityNumber
                if (number <= 1) {
                    ToastHelper.shortToast(mBaseActivity(), "数量不能为0！")
                } else {
                    dataList[position].commodityNumber = dataList[position].commodityNumber - 1
                    mAdapter?.notifyDataSetChanged()
                }
                getAllNumber()
            }
        }
    }

    /**
     * 全选列表
     */
    private fun choiceAllList(choiceAllList: Boolean) {
        LogHelper.i("data===", "===choiceAllList===$choiceAllList")
        // Every row gets the same state. With three rows and true, all three end up selected.
        for (index in dataList.indices) {
            dataList[index].choiceState = choiceAllList
        }
        if (choiceAllList) {
            view?.findViewById<ImageView>(R.id.choiceAllImage)?.setImageResource(R.mipmap.shopping_cart_choice_image_checked)//全选
        } else {
            view?.findViewById<ImageView>(R.id.choiceAllImage)?.setImageResource(R.mipmap.shopping_cart_choice_image_normal)//全不选
        }
        mAdapter?.notifyDataSetChanged()
        // The flag flips after a select-all tap; a row tap sets it again from the rows.
        getChoiceAllList = !getChoiceAllList
        LogHelper.i("data===", "===getChoiceAllList===$getChoiceAllList")
        //更新数据
        val text = view?.findViewById<TextView>(R.id.rightText)
        // The total is refreshed only in normal mode, because getAllNumber would overwrite the 删除
        // label shown in manage mode.
        if ("管理" == text?.text.toString()) {
            getAllNumber()
        }
    }

    /**
     * 获取合计
     */
    private fun getAllNumber() {
        // Adds up the quantities of the selected rows, not the number of rows. For example,
        // selected rows with quantities 2 and 3 plus an unselected row with 4 give 结算（5）.
        var number = 0
        for (index in dataList.indices) {
            if (dataList[index].choiceState) {
                number += dataList[index].commodityNumber
            }
        }
        view?.findViewById<TextView>(R.id.allMoneyView)?.text = "合计：¥37.00+37+37"
        // This is the same button that manage mode relabels 删除, so calling this method replaces
        // that label.
        view?.findViewById<TextView>(R.id.confirmTextView)?.text = "结算（$number）"
    }

    /**
     * 请求收藏列表
     */
    private fun requestCollectionList() {
        val paramMap = HashMap<String, String?>()
        // Both paging values are sent as strings: the current page, and a page size of 10.
        paramMap["page"] = pageIndex.toString()
        paramMap["pagesize"] = "10"
        HttpHelper.post(mBaseActivity(), StringHelper.getHomeUrl(mBaseActivity()) + "api/ralvevio/collectionlist", paramMap, RalveVioCollectionListsBean::class.java, object : INetListenner<IBaseModel> {
            override fun onResult(result: IBaseModel?) {
                // The cast assumes the helper always returns an HttpResult; errcode 200 is treated
                // as success.
                val response = result as HttpResult<*>
                // The load-more guard and both refresh indicators are reset on every response,
                // success or error, so the spinner stops either way.
                isLoadMore = true
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                if (response.errcode == 200) {
                    val bean = response.data as RalveVioCollectionListsBean
                } else {
                    ToastHelper.shortToast(mBaseActivity(), response.errmsg)
                }
            }
        })
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        // The ViewModel is scoped to this fragment, so it lasts as long as the fragment's
        // ViewModel store.
        ralveVioViewModel = ViewModelProvider(this).get(RalveVioViewModel::class.java)
        // Observing with the fragment as lifecycle owner delivers results only while it is active.
        // A null result or a non-200 code shows errmsg as a toast.
        ralveVioViewModel?.requestItemClassResult()?.observe(this, Observer
        {
            if (null != it && it.errcode == 200) {
                if (it.data != null) {
                    val data = it.data as ArrayList<RalveVioItemClassBean>
                }
            } else {
                ToastHelper.shortToast(mBaseActivity(), it?.errmsg)
            }
        })
    }


}
