package com.usertransfer.bean

/**
 * 转账记录（列表行不读取字段）
 */
class UserTransferLogsBean
