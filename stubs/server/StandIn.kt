/*
 * Stand-in for the service that the app talks to, which can't be had here. One in-memory store, loaded from
 * seed.json at each start, is served over HTTP on localhost:8080 (R.string.server_url: the login route, the
 * live-app route and the /v0.3/ routes) and played as the live-app page inside the hidden WebView
 * (ShadowStandInWebView hands it the scripts that the app evaluates). Every answer is computed from the store
 * and every mutating call changes it. Compiled for the test class path only (tests and AppLauncher).
 * The areas, one file each, add the routes and web-client ops that their jobs use.
 */
package standin

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpExchange
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.app.AirtableApp
import com.sun.net.httpserver.HttpServer
import com.telsavik.airtable.lib.kotlinxjson.jsonInstance
import com.telsavik.airtable.model.api.tableEventRelay
import com.telsavik.airtable.model.api.tableViewEventRelay
import io.reactivex.disposables.Disposable
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Predicate
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.robolectric.util.ReflectionHelpers

/** One area of the service: its HTTP routes ("GET /v0.3/user/{}/getFavorites", {} is one path segment) and web-client ops. */
interface Area {
    val routes: Map<String, (Call) -> Reply> get() = emptyMap()
    val ops: Map<String, (Page, JsonObject) -> String?> get() = emptyMap()
}

object StandIn {
    const val PORT = 8080
    const val SESSION_COOKIE = "__Host-airtable-session"
    private const val STOPPER = "standin.server.stop"
    private const val APP_END = "standin.app.end"

    /** The areas of the service that this stand-in answers. */
    val areas: List<Area> = listOf(SessionArea, HomeArea, InterfaceArea, AppArea, BaseArea, RecordArea, AttachmentArea)

    @Volatile lateinit var store: Store
        private set

    /**
     * Starts the server on a fresh store from the seed (a server left by an earlier start, in any class loader, stops
     * first). The app runs as on a fresh device: the sign-in flag that its preference store keeps between tests of one
     * run is cleared, and Compose's main dispatcher is woken if the last test left it waiting (resumeComposeDispatcher).
     */
    @Synchronized
    fun start(): Store {
        com.telsavik.airtable.resumeComposeDispatcher()
        endLastApp()
        runBlocking {
            ApplicationProvider.getApplicationContext<AirtableApp>().userSharedPreferencesRepository.set(PreferenceKeys.IS_LOGGED_IN, false)
        }
        store = Store(jsonInstance.parseToJsonElement(StandIn::class.java.getResource("/seed.json")!!.readText()).jsonObject)
        stop()
        ShadowStandInWebView.bridge = Executors.newSingleThreadExecutor()
        val server = HttpServer.create(InetSocketAddress("localhost", PORT), 0)
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        System.getProperties()[STOPPER] = Runnable { server.stop(0) }
        RealtimeSocket.start(store)
        return store
    }

    /**
     * Ends the last test's app, as its process would end: its session's coroutines (its realtime sockets among them)
     * ran on, and reconnected to each new server under their session id, which names this start's first session too.
     * Its screens, which the host leaves undestroyed, stay subscribed to the process-wide table event relays; their
     * collectors' dispatches went with the last test's looper, so a later event would block on a full buffer
     * (asFlow's trySendBlocking) on the main thread: their subscriptions end with them.
     */
    private fun endLastApp() {
        val app = ApplicationProvider.getApplicationContext<AirtableApp>()
        @Suppress("UNCHECKED_CAST")
        (System.getProperties()[APP_END] as? Predicate<Any>)?.takeIf { it.test(app) }?.let { System.getProperties().remove(APP_END) }
        System.getProperties().putIfAbsent(APP_END, Predicate<Any> { current -> (current !== app).also { if (it) endApp(app) } })
    }

    private fun endApp(app: AirtableApp) {
        app.userSessionRepository.sessionScope.cancel()
        for (relay in listOf(tableEventRelay, tableViewEventRelay)) {
            ReflectionHelpers.getField<AtomicReference<Array<*>>>(relay, "subscribers").get().forEach { (it as Disposable).dispose() }
        }
    }

    /** Frees the port for a test that serves it itself. */
    fun stop() {
        (System.getProperties().remove(STOPPER) as? Runnable)?.run()
    }

    private fun answer(exchange: HttpExchange) {
        val call = Call(
            method = exchange.requestMethod,
            uri = exchange.requestURI,
            bytes = exchange.requestBody.readBytes(),
            cookies = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
                .map { it.trim().split("=", limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] },
        )
        val reply = try {
            route(call)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, error(e.toString()))
        }
        println("stand-in: ${call.method} ${call.uri} -> ${reply.status}")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        val bytes = reply.body
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun route(call: Call): Reply {
        val segments = call.path.trim('/').split('/')
        for (area in areas) for ((pattern, handler) in area.routes) {
            val (method, path) = pattern.split(' ', limit = 2)
            val parts = path.trim('/').split('/')
            if (method != call.method || parts.size != segments.size) continue
            if (parts.indices.all { parts[it] == "{}" || parts[it] == segments[it] }) {
                call.args = parts.indices.filter { parts[it] == "{}" }.map { segments[it] }
                // The private API answers only a signed-in session.
                if (path.startsWith("/v0.3/") && call.userId == null) return Reply(401, error("AUTHENTICATION_REQUIRED"))
                return synchronized(store) { handler(call) }
            }
        }
        return Reply(404, error("NOT_FOUND"))
    }

    fun error(type: String): String = buildJsonObject { put("error", buildJsonObject { put("type", type) }) }.toString()
}

/** One HTTP request. [params] are the request's `stringifiedObjectParams` (query or body) or its JSON body; [bytes] its body as sent (an upload's file). */
class Call(val method: String, val uri: URI, val bytes: ByteArray, val cookies: Map<String, String>) {
    val body: String = bytes.decodeToString()
    val path: String get() = uri.path
    var args: List<String> = emptyList()
    val query: Map<String, String> = form(uri.rawQuery)
    val userId: String? get() = StandIn.store.userIdForSession(cookies[StandIn.SESSION_COOKIE])
    val params: JsonObject by lazy {
        val text = query["stringifiedObjectParams"]
            ?: runCatching { jsonInstance.parseToJsonElement(body).jsonObject }.getOrNull()
                ?.let { (it["stringifiedObjectParams"]?.let { p -> (p as? kotlinx.serialization.json.JsonPrimitive)?.content } ?: it.toString()) }
            ?: "{}"
        jsonInstance.parseToJsonElement(text).jsonObject
    }

    companion object {
        fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }

        private fun String.decode() = URLDecoder.decode(this, "UTF-8")
    }
}

class Reply(
    val status: Int,
    text: String,
    val contentType: String = "application/json",
    val headers: List<Pair<String, String>> = emptyList(),
    val body: ByteArray = text.encodeToByteArray(),
) {
    companion object {
        /** The private API's success envelope (ApiCrudResponseWrapper). */
        fun ok(data: JsonElement): Reply = Reply(200, buildJsonObject { put("msg", "SUCCESS"); put("data", data) }.toString())
    }
}
