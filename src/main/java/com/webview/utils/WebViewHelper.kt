/*
 * Loads an HTML string into a WebView as UTF-8 with no base URL; null content loads an empty page.
 */
package com.webview.utils

import android.content.Context
import android.webkit.WebView

object WebViewHelper {
    /**
     * 显示 HTML 内容（商品详情）
     */
    fun initWebView(context: Context?, webView: WebView?, content: String?) {
        webView?.loadDataWithBaseURL(null, content ?: "", "text/html", "utf-8", null)
    }
}
