// Stand-in for the shop's back end (the real one can't be had here): answers the app's api/... form posts from a folder of JSON files.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class ShopServer(private val dataDir: File, private val port: Int = 0) {

    /** 分页列表接口：数据文件 + 过滤参数 -> 字段（keyword 按标题包含匹配；空值或 "all" 不过滤）；wrap = 返回 {total, list} 对象 */
    private class Lister(val file: String, val filters: Map<String, String> = emptyMap(), val wrap: Boolean = false)

    private val lists = mapOf(
        "api/ralvevio/itemlist" to Lister("ralvevio_items.json", mapOf("category" to "category", "keyword" to "title")),
        "api/ralvevio/collectionlist" to Lister("ralvevio_collections.json", wrap = true),
        "api/telrozo/spiderlist" to Lister("telrozo_spiders.json"),
        "api/telrozo/friendscircle" to Lister("telrozo_friends.json", mapOf("classId" to "classId")),
        "api/zalrolio/orderlist" to Lister("ktv_orders.json"),
        "api/travel/orderlist" to Lister("travel_orders.json", mapOf("status" to "order_status")),
        "api/video/list" to Lister("videos.json", mapOf("categoryId" to "categoryId", "subCategoryId" to "subCategoryId")))

    /** 整个文件原样返回的接口 */
    private val wholes = mapOf(
        "api/config" to "config.json",
        "api/home/layout" to "home_layout.json",
        "api/ralvevio/categorylist" to "ralvevio_categories.json",
        "api/ralvevio/itemclass" to "ralvevio_item_classes.json",
        "api/telrozo/itemclass" to "telrozo_classes.json")

    /** 按 id 查找的接口：path -> (文件, 参数, 字段) */
    private val lookups = mapOf(
        "api/ralvevio/detail" to Triple("ralvevio_details.json", "itemId", "id"),
        "api/dalrano/detail" to Triple("dalrano_items.json", "product_id", "product_id"))

    private val gson = GsonBuilder().serializeNulls().create()
    private val counter = AtomicInteger()
    private var server: HttpServer? = null

    /** 已创建的订单（order_number, itemId, title, specificationId, specificationValue） */
    val orders: MutableList<Map<String, String>> = Collections.synchronizedList(ArrayList())

    /** 启动，返回实际端口（port 为 0 时取空闲端口） */
    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trim('/')
            val isApi = path.startsWith("api/")
            val body = if (!isApi) reply(404, "没有这个资源: /$path") else try {
                answer(path, form(ex.requestURI.rawQuery) + form(ex.requestBody.readBytes().toString(Charsets.UTF_8)))
            } catch (e: Exception) {
                reply(500, e.message ?: e.toString())
            }
            val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(if (isApi) 200 else 404, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    private fun answer(path: String, p: Map<String, String>): JsonObject {
        wholes[path]?.let { return reply(200, "", read(it)) }
        lookups[path]?.let { (file, param, field) ->
            return find(read(file).asJsonArray, field, p[param].orEmpty())?.let { reply(200, "", it) } ?: reply(404, "商品不存在")
        }
        lists[path]?.let { return list(it, p) }
        if (path == "api/ralvevio/createorder") return createOrder(p)
        return reply(404, "接口不存在: $path")
    }

    private fun list(l: Lister, p: Map<String, String>): JsonObject {
        val all = read(l.file).asJsonArray.map { it.asJsonObject }.filter { o ->
            l.filters.all { (param, field) ->
                val want = p[param].orEmpty()
                val have = text(o, field)
                want.isEmpty() || want == "all" || (if (param == "keyword") have.contains(want) else have == want)
            }
        }
        val page = p["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = p["pagesize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val rows = JsonArray().apply { all.drop((page - 1) * size).take(size).forEach { add(it) } }
        if (!l.wrap) return reply(200, "", rows)
        return reply(200, "", JsonObject().apply { addProperty("total", all.size); addProperty("page", page); add("list", rows) })
    }

    private fun createOrder(p: Map<String, String>): JsonObject {
        val itemId = p["itemId"].orEmpty()
        val item = find(read("ralvevio_items.json").asJsonArray, "id", itemId) ?: return reply(404, "商品不存在")
        val specId = p["specificationId"].orEmpty()
        val specs = runCatching {
            find(read("ralvevio_details.json").asJsonArray, "id", itemId)!!.getAsJsonObject("specification").getAsJsonArray("list")
        }.getOrNull()
        if (specId.isNotEmpty() && specs != null && specs.size() > 0 && find(specs, "id", specId) == null) return reply(404, "规格不存在")
        val number = "NO%d%04d".format(System.currentTimeMillis(), counter.incrementAndGet())
        orders.add(mapOf("order_number" to number, "itemId" to itemId, "title" to text(item, "title"),
            "specificationId" to specId, "specificationValue" to p["specificationValue"].orEmpty()))
        return reply(200, "", JsonObject().apply { addProperty("order_number", number) })
    }

    private fun read(name: String): JsonElement {
        val f = File(dataDir, name)
        require(f.isFile) { "数据文件缺失: $name" }
        return JsonParser.parseString(f.readText(Charsets.UTF_8))
    }

    private fun find(arr: JsonArray, field: String, id: String): JsonObject? =
        if (id.isEmpty()) null else arr.map { it.asJsonObject }.firstOrNull { text(it, field) == id }

    private fun text(o: JsonObject, field: String): String = o.get(field)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    private fun reply(code: Int, msg: String, data: JsonElement? = null) = JsonObject().apply {
        addProperty("errcode", code)
        addProperty("errmsg", msg)
        add("data", data ?: JsonNull.INSTANCE)
    }

    companion object {
        /** args: 端口（默认 9800）、数据目录（默认 stubs/server/data）；一直运行 */
        @JvmStatic
        fun main(args: Array<String>) {
            val dir = File(args.getOrElse(1) { "stubs/server/data" })
            val port = ShopServer(dir, args.getOrNull(0)?.toInt() ?: 9800).start()
            println("ShopServer on http://127.0.0.1:$port/ data ${dir.absolutePath}")
            Thread.currentThread().join()
        }
    }
}
