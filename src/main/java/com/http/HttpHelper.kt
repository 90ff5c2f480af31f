/*
 * Sends form-encoded POST requests one after another on a single background daemon thread and
 * hands each result back on the main thread. The reply's errcode, errmsg and data are read, with
 * data converted by Gson into the given class; any thrown exception, such as a timeout or a reply
 * that is not a JSON object, becomes a result with errcode -1 and the exception message.
 */
package com.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * POST 表单请求；回复 {"errcode":200,"errmsg":"","data":...}，data 为数组时解析成 ArrayList<T>，
 * 为对象时解析成 T，否则为 null。结果在主线程回调，失败时 errcode = -1。
 */
object HttpHelper {

    /**
     * One worker thread means requests complete in the order they were posted; the daemon flag
     * keeps it from holding the process open.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "HttpHelper").apply { isDaemon = true } }
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun <T> post(context: Context?, url: String, params: Map<String, String?>, clazz: Class<T>, listener: INetListenner<IBaseModel>) {
        executor.execute {
            val result: HttpResult<Any> = try {
                request(url, params, clazz)
            } catch (e: Exception) {
                HttpResult(-1, e.message ?: e.toString())
            }
            handler.post { listener.onResult(result) }
        }
    }

    private fun <T> request(url: String, params: Map<String, String?>, clazz: Class<T>): HttpResult<Any> {
        val body = params.entries.joinToString("&") {
            // Example: {"q": "a b", "x": null} is sent as q=a+b&x=, since null values become empty
            // strings.
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value ?: "", "UTF-8")
        }.toByteArray(Charsets.UTF_8)
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            conn.outputStream.use { it.write(body) }
            // Error statuses are read from the error stream; when no stream is available the
            // result is errcode -1 with "HTTP" and the status code.
            val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
                ?: return HttpResult(-1, "HTTP " + conn.responseCode)
            val json = JsonParser.parseString(text).asJsonObject
            // A missing or null errcode counts as -1, so it never looks like success.
            val errcode = json.get("errcode")?.takeIf { !it.isJsonNull }?.asInt ?: -1
            val errmsg = json.get("errmsg")?.takeIf { !it.isJsonNull }?.asString ?: ""
            val element = json.get("data")
            val gson = Gson()
            val data: Any? = when {
                element == null || element.isJsonNull -> null
                element.isJsonArray -> element.asJsonArray.mapTo(ArrayList<Any?>()) { gson.fromJson(it, clazz) }
                element.isJsonObject -> gson.fromJson(element, clazz)
                else -> null
            }
            return HttpResult(errcode, errmsg, data)
        } finally {
            conn.disconnect()
        }
    }
}
