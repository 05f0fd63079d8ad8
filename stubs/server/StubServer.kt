// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the HTTP layer (MockWebServer with our dispatcher), the routing and `main`.
package es.misavik.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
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

class Call(val worker: Worker?, val body: JsonElement?, val url: HttpUrl) {
    val me: Worker get() = worker!!

    /** Element [i] of a positional (List<String>) body; JSON null and a missing element read as null. */
    fun arg(i: Int): String? = (body as? JsonArray)?.takeIf { i < it.size() }?.get(i)?.takeUnless { it.isJsonNull }?.asString

    fun intArg(i: Int): Int = arg(i)?.trim()?.toIntOrNull() ?: fail("Parameter ${i + 1} must be a number")

    fun field(name: String): String? = (body as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }?.asString
}

class Route(val auth: Auth, val handler: (Call) -> Any?)

/** The route table, keyed by "METHOD path" (no leading slash). A handler's result is sent as JSON; null = empty body (Unit/Void calls only). */
class Routes {
    private val table = HashMap<String, Route>()
    fun post(path: String, auth: Auth = Auth.SILEX, handler: (Call) -> Any?) { table["POST $path"] = Route(auth, handler) }
    fun get(path: String, auth: Auth = Auth.SALIX, handler: (Call) -> Any?) { table["GET $path"] = Route(auth, handler) }
    fun find(method: String, path: String) = table["$method $path"]
}

class StubServer(private val port: Int = 0, val store: Store = Store.fromClasspath()) : Closeable {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = Routes().apply { loginAndSettings(store) }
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
        val path = url.encodedPath().removePrefix("/")
        val route = routes.find(request.method, path) ?: fail("Unknown call ${request.method} /$path", 404)
        val worker = when (route.auth) {
            Auth.NONE -> null
            Auth.SILEX -> store.workerByLogin(request.getHeader("user"), request.getHeader("pass")) ?: fail("Wrong user or password")
            Auth.SALIX -> store.workerByToken(request.getHeader("Authorization")) ?: fail("Unauthorized: missing or unknown token", 401)
        }
        val text = request.body.readUtf8()
        val body = if (text.isBlank()) null else JsonParser.parseString(text)
        val result = route.handler(Call(worker, body, url))
        val ok = MockResponse().setStatus("HTTP/1.1 200 OK")
        if (result == null) ok else ok.setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(result))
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
