package com.http

/**
 * 网络结果的公共类型
 */
interface IBaseModel
