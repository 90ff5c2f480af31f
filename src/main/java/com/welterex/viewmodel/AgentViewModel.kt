/*
 * Exposes the login result to observers as read-only LiveData, while the writable MutableLiveData
 * stays private to this class.
 */
package com.welterex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.http.HttpResult

/**
 * 代理数据
 */
class AgentViewModel : ViewModel() {

    private val loginResult = MutableLiveData<HttpResult<*>>()

    fun requestLoginResult(): LiveData<HttpResult<*>> = loginResult
}
