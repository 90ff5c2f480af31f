package com.http

/**
 * 接口结果：errcode 200 为成功，data 为解析后的对象或列表
 */
open class HttpResult<T>(var errcode: Int = -1, var errmsg: String? = "", var data: T? = null) : IBaseModel
