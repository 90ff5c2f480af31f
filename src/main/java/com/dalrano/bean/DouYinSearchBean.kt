/*
 * Holds one search word, empty by default.
 */
package com.dalrano.bean

/**
 * 搜索词
 */
class DouYinSearchBean {
    var word: String = ""
}
