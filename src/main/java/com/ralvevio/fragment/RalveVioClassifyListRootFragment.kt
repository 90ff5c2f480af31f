/*
 * Shows a two-pane category browser, with a column of titles beside a content list. Both adapters
 * are built on the same dataList. initData sets the back button from the showBack argument,
 * registers the view-model observer and reads the content list's layout manager. It then attaches
 * both adapters and only after that requests the categories, whose result refills the shared list
 * in place. Tapping a title and scrolling the content list both mark one category as checked by
 * index, so the two lists stay on the same category.
 */
package com.ralvevio.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.ext.goneViews
import com.ext.initRecyclerView
import com.ext.showViews
import com.ralvevio.activity.RalveVioSearchActivity
import com.ralvevio.adapter.RalveVioClassifyListItemAdapter
import com.ralvevio.adapter.RalveVioClassifyListTitleAdapter
import com.ralvevio.bean.RalveVioCategoryListBean
import com.ralvevio.viewmodel.RalveVioViewModel
import com.utils.ColorHelper

class RalveVioClassifyListRootFragment : BaseFragment() {

    companion object {
        /**
         * Stores showBack in the arguments. Only the value "show" turns on the back button and the
         * white title bar; any other value hides the button.
         */
        fun newInstance(showBack: String): RalveVioClassifyListRootFragment {
            val fragment = RalveVioClassifyListRootFragment()
            val bundle = Bundle()
            bundle.putString("showBack", showBack)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once on first use; a missing argument falls back to "hide".
     */
    private val showBack: String by lazy {
        arguments().getString("showBack") ?: "hide"
    }

    private var ralveVioViewModel: RalveVioViewModel? = null

    private var titleAdapter: RalveVioClassifyListTitleAdapter? = null
    private var listAdapter: RalveVioClassifyListItemAdapter? = null
    /**
     * Both adapters display this one list, so clearing and refilling it in place updates both.
     * Assigning a new list here would leave the adapters showing the old one.
     */
    private val dataList = arrayListOf<RalveVioCategoryListBean>()

    private var manager: GridLayoutManager? = null

    override fun initView() {
        requireView().findViewById<RecyclerView?>(R.id.titleRecyclerView)?.initRecyclerView(
            mBaseActivity(),
            orientation = LinearLayoutManager.VERTICAL
        )?.isFocusable = false
        requireView().findViewById<RecyclerView?>(R.id.listRecyclerView)?.initRecyclerView(
            mBaseActivity(),
            orientation = LinearLayoutManager.VERTICAL
        )?.isFocusable = false
    }

    override fun setListener() {
        requireView().findViewById<LinearLayout?>(R.id.backLayout)?.setOnClickListener {
            // The layout is hidden unless showBack is "show", and the click does nothing
            // otherwise, so only that mode closes the host activity.
            if ("show" == showBack) {
                mBaseActivity().finish()
            }
        }
        requireView().findViewById<LinearLayout?>(R.id.searchRootLayout)?.setOnClickListener {
            startActivity(
                Intent(
                    mBaseActivity(),
                    RalveVioSearchActivity::class.java
                )
            )
        }
        // Keep the title list in step with the first visible category
        requireView().findViewById<RecyclerView>(R.id.listRecyclerView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstPosition: Int? = manager?.findFirstVisibleItemPosition()
                    // -1 means no row is visible, for instance before the categories arrive, so
                    // nothing is selected.
                    if (firstPosition == -1) return
                    requireView().findViewById<RecyclerView>(R.id.titleRecyclerView).smoothScrollToPosition(firstPosition!!)
                    // Example: if the first visible row is 3, category 3 is checked and every
                    // other one is unchecked. This relies on the content list having one row per
                    // category, in the same order as the titles.
                    for (i in 0 until dataList.size) {
                        dataList[i].isChecked = i == firstPosition
                    }
                    titleAdapter?.notifyDataSetChanged()
                }
            })
    }

    override fun initData() {
        if ("show" == showBack) {
            setTitleLayoutColor(
                mBaseActivity(),
                ColorHelper.getColor(mBaseActivity(), com.kc.openset.R.color.white)
            )
            requireView().findViewById<LinearLayout?>(R.id.backLayout).showViews()
        } else {
            requireView().findViewById<LinearLayout?>(R.id.backLayout).goneViews()
        }
        initViewModel()
        // Must run after initView has set up the list. The cast throws if the list's layout
        // manager is not a GridLayoutManager.
        manager =
            requireView().findViewById<RecyclerView>(R.id.listRecyclerView).layoutManager as GridLayoutManager
        initTitleAdapter()
        initListAdapter()
        // Requested last, after the observer and both adapters exist, so the result can refresh
        // them.
        ralveVioViewModel?.requestCategoryList(mBaseActivity())
    }

    private fun initTitleAdapter() {
        titleAdapter = RalveVioClassifyListTitleAdapter(dataList)
        requireView().findViewById<RecyclerView?>(R.id.titleRecyclerView)?.adapter = titleAdapter
        titleAdapter?.setOnItemClickListener { _, _, position ->
            for (i in 0 until dataList.size) {
                dataList[i].isChecked = i == position
            }
            titleAdapter?.notifyDataSetChanged()
            // Offset 0 places the chosen category's row at the top of the content list.
            manager?.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun initListAdapter() {
        listAdapter = RalveVioClassifyListItemAdapter(dataList)
        requireView().findViewById<RecyclerView?>(R.id.listRecyclerView)?.adapter = listAdapter
    }

    private fun initViewModel() {
        ralveVioViewModel =
            ViewModelProvider(this)[RalveVioViewModel::class.java]
        // Each result replaces the whole contents of dataList and refreshes both lists, so an
        // empty result clears both panes.
        ralveVioViewModel?.requestCategoryListResult()?.observe(this) { list ->
            dataList.clear()
            dataList.addAll(list)
            titleAdapter?.notifyDataSetChanged()
            listAdapter?.notifyDataSetChanged()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_point_shop_classify_list
    }
}
