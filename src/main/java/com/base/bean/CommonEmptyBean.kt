package com.base.bean

/**
 * 占位数据（列表行不读取任何字段）
 */
class CommonEmptyBean
