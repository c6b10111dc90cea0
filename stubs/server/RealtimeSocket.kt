/*
 * The stand-in service's realtime socket (see StandIn.kt): the socket that the app opens when the session's feature
 * flag androidRealtimeClient is on (ClientSocketSessionImpl: wss to the session's socketServerBaseUrl, less its
 * https://, + /sockjs/websocket/). Served with Java-WebSocket over TLS on localhost:8443 with a certificate for
 * localhost made once a run by the JDK's keytool and trusted through the test JVM's trust store
 * (javax.net.ssl.trustStore); the app's checks stay as they are. A socket's first message is its handshake, whose
 * secretSocketId names the session and so the user; the stand-in confirms it, acks each heartbeat and pushes the
 * changes that other users make as numbered "/changes/" messages. A base's socket (the single-application client
 * that an open base subscribes: wss to the same server + /applicationSubscription/) names its session, user, base and
 * transaction number in its Sec-WebSocket-Protocol header (base64 JSON); one of an unknown session is refused at the
 * handshake; else it is taken only when the store's servesBaseSockets is set (the app's socket reader polls without
 * pause while connected, which would hold a worker thread of every test that opens a base), and otherwise answered
 * and closed at once with "tryLater" (a refusal at the HTTP handshake left a connection that the app's legacy socket
 * then reused and lost); the base's changes are pushed to it as "/appChanges/", numbered on from the client's own number.
 * Test class path only.
 */
package standin

import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import com.telsavik.airtable.lib.kotlinxjson.jsonInstance
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshakeBuilder
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer

object RealtimeSocket {
    const val PORT = 8443
    private const val STOPPER = "standin.socket.stop"
    private const val PASSWORD = "standin"

    /** The user and the last push number of each socket that has shaken hands. */
    private class Client(val userId: String, var pushNumber: Long)
    private val clients = ConcurrentHashMap<WebSocket, Client>()
    /** The user, base and last transaction number of each base's socket. */
    private class Subscription(val userId: String, val applicationId: String, var transactionNumber: Long)
    private val subscriptions = ConcurrentHashMap<WebSocket, Subscription>()

    /** Serves the socket for [store] (a server left by an earlier start, in any class loader, stops first). */
    fun start(store: Store) {
        (System.getProperties().remove(STOPPER) as? Runnable)?.run()
        val server = object : WebSocketServer(InetSocketAddress("localhost", PORT)) {
            override fun onOpen(socket: WebSocket, handshake: ClientHandshake) {
                if (handshake.resourceDescriptor.startsWith("/applicationSubscription/") && !subscriptions.containsKey(socket)) socket.close(CloseFrame.TRY_AGAIN_LATER, "tryLater")
            }
            override fun onClose(socket: WebSocket, code: Int, reason: String?, remote: Boolean) { clients.remove(socket); subscriptions.remove(socket) }
            override fun onWebsocketHandshakeReceivedAsServer(socket: WebSocket, draft: Draft, request: ClientHandshake): ServerHandshakeBuilder {
                if (request.resourceDescriptor.startsWith("/applicationSubscription/")) {
                    val proxy = jsonInstance.parseToJsonElement(String(Base64.getDecoder().decode(request.getFieldValue("Sec-WebSocket-Protocol")))).jsonObject
                    val field = { key: String -> (proxy[key] as JsonPrimitive).content }
                    val userId = store.userIdForSession("ses" + field("secretSocketId").drop(3))
                        ?: throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "authorization")
                    if (store.root["servesBaseSockets"] == true) subscriptions[socket] = Subscription(userId, field("applicationId"), field("applicationTransactionNumber").toLong())
                }
                return super.onWebsocketHandshakeReceivedAsServer(socket, draft, request)
            }
            override fun onError(socket: WebSocket?, e: Exception) = e.printStackTrace()
            override fun onStart() = Unit
            override fun onMessage(socket: WebSocket, text: String) {
                val message = jsonInstance.parseToJsonElement(text).jsonObject
                val secret = (message["secretSocketId"] as? JsonPrimitive)?.content
                val requestId = (message["requestId"] as? JsonPrimitive)?.content
                when {
                    secret != null -> store.userIdForSession("ses" + secret.drop(3))?.let { userId ->
                        clients[socket] = Client(userId, (message["lastTransactionNumberReceivedByClient"] as? JsonPrimitive)?.longOrNull ?: 0)
                        socket.send(buildJsonObject { put("route", "/confirmHandshake/") }.toString())
                    }
                    requestId != null -> socket.send(buildJsonObject { put("route", "/ackClientToServerHeartbeat/"); put("ackOfRequestId", requestId) }.toString())
                }
            }
        }
        server.setWebSocketFactory(DefaultSSLWebSocketServerFactory(sslContext()))
        server.isReuseAddr = true
        server.start()
        clients.clear()
        subscriptions.clear()
        System.getProperties()[STOPPER] = Runnable { server.stop(1000) }
    }

    /** Pushes [changes] (an ApiPushPayload) to the sockets of [userIds]. */
    fun push(userIds: Collection<Any?>, changes: JsonElement) = clients.filterValues { it.userId in userIds }.forEach { (socket, client) ->
        socket.send(JsonObject(mapOf("route" to JsonPrimitive("/changes/"), "parsedData" to changes, "pushTransactionNumber" to JsonPrimitive(++client.pushNumber))).toString())
    }

    /** Pushes [changes] (an ApiPushPayload) of [applicationId] to the base sockets of [userIds]; gives the users reached. */
    fun pushToBase(userIds: Collection<Any?>, applicationId: String, changes: JsonObject): Set<String> =
        subscriptions.filter { (socket, it) -> socket.isOpen && it.userId in userIds && it.applicationId == applicationId }.map { (socket, subscription) ->
            val numbered = JsonObject(changes + ("perApplicationTransactionNumber" to JsonPrimitive(++subscription.transactionNumber)))
            socket.send(JsonObject(mapOf("route" to JsonPrimitive("/appChanges/"), "parsedData" to numbered)).toString())
            subscription.userId
        }.toSet()

    /** Whether [userId]'s app holds an open socket for the base [applicationId]. */
    fun subscribed(userId: String, applicationId: String) = subscriptions.any { (socket, it) -> socket.isOpen && it.userId == userId && it.applicationId == applicationId }

    /** A key and certificate for localhost, made once a run, that the run's trust store holds. */
    private fun sslContext(): SSLContext {
        val file = File(System.getProperty("javax.net.ssl.trustStore")?.takeIf { it.endsWith("standin.p12") } ?: run {
            val made = File(File(System.getProperty("java.io.tmpdir"), "standin-${ProcessHandle.current().pid()}").apply { mkdirs() }, "standin.p12")
            ProcessBuilder(
                File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", made.path, "-storepass", PASSWORD,
            ).inheritIO().start().waitFor()
            System.setProperty("javax.net.ssl.trustStore", made.path)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            made.path
        })
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD.toCharArray()) }
        return SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
    }
}
