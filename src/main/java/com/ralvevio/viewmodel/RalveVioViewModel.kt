/*
 * Issues shop requests through HttpHelper and publishes results in LiveData, which screens observe
 * through the matching Result getters. Category results are filtered into typed beans, and
 * failures are shown as a toast. Detail results are passed on whole, success or failure, for the
 * page to inspect.
 */
package com.ralvevio.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.http.HttpHelper
import com.http.HttpResult
import com.http.IBaseModel
import com.http.INetListenner
import com.ralvevio.bean.RalveVioCategoryListBean
import com.ralvevio.bean.RalveVioCommodityDetailBean
import com.utils.StringHelper
import com.utils.ToastHelper

/**
 * 商城数据：分类列表、商品详情、商品类别
 */
class RalveVioViewModel : ViewModel() {

    /**
     * The MutableLiveData fields stay private, and only read-only LiveData is handed out by the
     * getters.
     */
    private val categoryList = MutableLiveData<List<RalveVioCategoryListBean>>()
    private val detailResult = MutableLiveData<HttpResult<*>>()
    private val itemClassResult = MutableLiveData<HttpResult<*>>()

    /**
     * 请求分类列表；成功时发出列表（无数据为空列表），失败只提示
     */
    fun requestCategoryList(context: Context) {
        HttpHelper.post(context, StringHelper.getHomeUrl(context) + "api/ralvevio/categorylist", HashMap<String, String?>(),
            RalveVioCategoryListBean::class.java, object : INetListenner<IBaseModel> {
                override fun onResult(result: IBaseModel?) {
                    val response = result as HttpResult<*>
                    if (response.errcode == 200) {
                        // Data is cast loosely and filtered by type. A non-list payload yields an
                        // empty list, and foreign or null entries are dropped: a list of three
                        // beans and one null emits three. Assigning value works only on the main
                        // thread, so this relies on the callback arriving there.
                        categoryList.value = (response.data as? List<*>)?.filterIsInstance<RalveVioCategoryListBean>() ?: arrayListOf()
                    } else {
                        // On failure nothing is emitted, so observers keep whatever list they last
                        // received.
                        ToastHelper.shortToast(context, response.errmsg)
                    }
                }
            })
    }

    fun requestCategoryListResult(): LiveData<List<RalveVioCategoryListBean>> = categoryList

    /**
     * 请求商品详情；整个结果交给页面（data 为 RalveVioCommodityDetailBean）
     */
    fun requestDetail(context: Context, itemId: String) {
        val params = HashMap<String, String?>()
        params["itemId"] = itemId
        HttpHelper.post(context, StringHelper.getHomeUrl(context) + "api/ralvevio/detail", params,
            RalveVioCommodityDetailBean::class.java, object : INetListenner<IBaseModel> {
                override fun onResult(result: IBaseModel?) {
                    // Success and failure alike reach observers, so the page must check errcode
                    // and cast data to RalveVioCommodityDetailBean itself.
                    detailResult.value = result as HttpResult<*>
                }
            })
    }

    fun requestDetailResult(): LiveData<HttpResult<*>> = detailResult

    fun requestItemClassResult(): LiveData<HttpResult<*>> = itemClassResult
}
