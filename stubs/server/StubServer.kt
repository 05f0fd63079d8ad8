// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the HTTP layer (MockWebServer with our dispatcher), the routing and `main`.
package es.misavik.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.Closeable
import java.net.InetAddress
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** How a call proves who is calling: none, the `user`/`pass` headers (Silex) or the raw token in `Authorization` (Salix). */
enum class Auth { NONE, SILEX, SALIX }

/** An error answer; [status] is the rest of the status line after "HTTP/1.1 ", e.g. `555 {"Message":"..."}`. */
class Fail(val status: String) : RuntimeException(status)

/** The app shows `response.message()`, the reason phrase: `{"Message":"..."}`, ASCII only. */
fun fail(message: String, code: Int = 555): Nothing = throw Fail(errorStatus(message, code))

fun errorStatus(message: String, code: Int): String {
    val json = JsonObject().apply { addProperty("Message", message) }.toString()
    return "$code " + json.map { if (it.code < 127) it.toString() else "\\u%04x".format(it.code) }.joinToString("")
}

/** One request: who sent it, its JSON body, its URL and path parameters; [base] is the server's URL as the app reached it. */
class Call(val worker: Worker?, val body: JsonElement?, val url: HttpUrl, val params: Map<String, String> = emptyMap(), val base: String = "") {
    val me: Worker get() = worker!!

    private fun element(i: Int) = (body as? JsonArray)?.takeIf { i < it.size() }?.get(i)?.takeUnless { it.isJsonNull }

    /** Element [i] of a positional (List<String>) body; JSON null and a missing element read as null. */
    fun arg(i: Int): String? = element(i)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun intArg(i: Int): Int = arg(i)?.trim()?.toIntOrNull() ?: fail("Parameter ${i + 1} must be a number")

    /** Element [i] as a list: a JSON array, or a string holding one ("[12, 34]"). */
    fun listArg(i: Int): List<String> = element(i)?.let { e ->
        val array = if (e.isJsonArray) e.asJsonArray else JsonParser.parseString(e.asString).asJsonArray
        array.map { it.asString }
    } ?: emptyList()

    fun field(name: String): String? = (body as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun param(name: String): String = params.getValue(name)
}

class Route(val auth: Auth, val handler: (Call) -> Any?)

/** The answer of a picture download: sent as is, not as JSON. */
class Png(val bytes: ByteArray)

/** A handler result sent as the JSON literal null (a Call<String> told "nothing"). */
val JSON_NULL: Any = JsonNull.INSTANCE

/**
 * The route table, keyed by "METHOD path" (no leading slash); a path may hold `{name}` segments, read with Call.param.
 * A handler's result is sent as JSON; null = empty body (Unit/Void calls only).
 */
class Routes {
    private val table = HashMap<String, Route>()
    private val patterns = ArrayList<Pair<List<String>, Route>>()
    private fun add(method: String, path: String, route: Route) {
        if ('{' in path) patterns.add(listOf(method) + path.split('/') to route) else table["$method $path"] = route
    }
    fun post(path: String, auth: Auth = Auth.SILEX, handler: (Call) -> Any?) = add("POST", path, Route(auth, handler))
    fun get(path: String, auth: Auth = Auth.SALIX, handler: (Call) -> Any?) = add("GET", path, Route(auth, handler))
    fun put(path: String, auth: Auth = Auth.SALIX, handler: (Call) -> Any?) = add("PUT", path, Route(auth, handler))
    fun patch(path: String, auth: Auth = Auth.SALIX, handler: (Call) -> Any?) = add("PATCH", path, Route(auth, handler))

    fun find(method: String, segments: List<String>): Pair<Route, Map<String, String>>? {
        table["$method ${segments.joinToString("/")}"]?.let { return it to emptyMap() }
        val wanted = listOf(method) + segments
        for ((pattern, route) in patterns) {
            if (pattern.size != wanted.size) continue
            val params = HashMap<String, String>()
            if (pattern.indices.all { i ->
                    val p = pattern[i]
                    if (p.startsWith("{")) { params[p.trim('{', '}')] = wanted[i]; true } else p == wanted[i]
                }) return route to params
        }
        return null
    }
}

class StubServer(private val port: Int = 0, val store: Store = Store.fromClasspath()) : Closeable {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = Routes().apply {
        loginAndSettings(store); picking(store); shelving(store); items(store); expeditions(store)
        vehicles(store); mistakes(store); packaging(store)
    }
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    /** Both the Silex and the Salix URL of the app. */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    fun start(): StubServer = apply { server.start(InetAddress.getByName("127.0.0.1"), port) }

    override fun close() = server.shutdown()

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse = try {
        val url = request.requestUrl
        // The app builds some URLs as base + "/path", hence the empty segments.
        val segments = url.pathSegments().filter { it.isNotEmpty() }
        val (route, params) = routes.find(request.method, segments) ?: fail("Unknown call ${request.method} /${segments.joinToString("/")}", 404)
        val worker = when (route.auth) {
            Auth.NONE -> null
            Auth.SILEX -> store.workerByLogin(request.getHeader("user"), request.getHeader("pass")) ?: fail("Wrong user or password")
            Auth.SALIX -> store.workerByToken(request.getHeader("Authorization")) ?: fail("Unauthorized: missing or unknown token", 401)
        }
        val text = request.body.readUtf8()
        val body = if (text.isBlank()) null else JsonParser.parseString(text)
        val base = "http://" + (request.getHeader("Host") ?: "127.0.0.1:${server.port}") + "/"
        val result = route.handler(Call(worker, body, url, params, base))
        val ok = MockResponse().setStatus("HTTP/1.1 200 OK")
        when (result) {
            null -> ok
            is Png -> ok.setHeader("Content-Type", "image/png").setBody(Buffer().write(result.bytes))
            else -> ok.setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(result))
        }
    } catch (e: Fail) {
        MockResponse().setStatus("HTTP/1.1 ${e.status}")
    } catch (e: JsonParseException) {
        MockResponse().setStatus("HTTP/1.1 " + errorStatus("Body is not JSON: ${e.message}", 400))
    } catch (e: Exception) {
        MockResponse().setStatus("HTTP/1.1 " + errorStatus("${e.javaClass.simpleName}: ${e.message}", 500))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = (args.firstOrNull() ?: System.getProperty("stub.port") ?: "8099").toInt()
            val server = StubServer(port).start()
            println(server.baseUrl)
            Thread.sleep(Long.MAX_VALUE)
        }
    }
}
