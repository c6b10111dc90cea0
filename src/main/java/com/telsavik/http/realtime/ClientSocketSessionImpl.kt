/*
 * Keeps a realtime connection over a secure WebSocket, using Ktor with OkHttp. Opening sends a
 * handshake with the protocol version, the last push transaction number and the secret socket id,
 * then reads deserialized messages in a loop. Once the handshake is confirmed, a heartbeat goes
 * out every 15 s and must be acked within 10 s. Push messages are applied only in transaction
 * order; a gap asks the server to resend. Every close ends in webSocketDidDisconnect, which clears
 * timers and schedules a reopen after 5 s unless reconnecting was turned off. State is shared
 * between coroutines in ioScope and timer callbacks on the executor thread.
 */
package com.telsavik.http.realtime

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.http.models.realtime.request.HeartbeatData
import com.telsavik.http.models.realtime.request.ParsedMessage
import com.telsavik.http.models.realtime.request.RequestResendData
import com.telsavik.http.models.realtime.request.SocketHandshakeData

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.receiveDeserialized
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.client.plugins.websocket.wss
import io.ktor.serialization.WebsocketDeserializeException
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readReason

import java.io.EOFException
import java.net.SocketException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.serialization.json.Json

class ClientSocketSessionImpl @AssistedInject constructor(
	private val exceptionLogger: ExceptionLogger,
	private val delegate: ClientSocketSessionDelegate,
	private val ioScope: CoroutineScope,
	json: Json,
	@Assisted("socketServerBaseUrl")
	private val socketServerBaseUrl: String,
	@Assisted("secretSocketId")
	private val secretSocketId: String
): ClientSocketSession {
	companion object {
		private const val TAG = "LegacyRealtimeClient"
		/**
		 * Sent in every handshake as clientProtocolVersion.
		 */
		private const val SUPPORTED_PROTOCOL_VERSION = 1
		private const val CONNECTION_TIMEOUT_MS = 10000L
		private const val HEARTBEAT_ACK_TIMEOUT_MS = 10000L
		private const val RECONNECT_INTERVAL_MS = 5000L
		private const val CLIENT_TO_SERVER_HEARTBEAT_INTERVAL_MS = 15000L

		/**
		 * When status becomes DISCONNECTED_AND_NOT_ATTEMPTING_RECONNECT, readMessages stops
		 * looping.
		 */
		enum class ClientSocketSessionStatus {
			CONNECTED,
			DISCONNECTED_AND_ATTEMPTING_RECONNECT,
			DISCONNECTED_AND_NOT_ATTEMPTING_RECONNECT,
		}
	}

	/**
	 * Highest push transaction number applied in order. It is sent in handshakes and heartbeats.
	 * Starting at 0 means the first push that can be accepted is number 1.
	 */
	private var lastTransactionNumberReceivedByClient = 0L

	/**
	 * Set inside the wss block and cleared by webSocketDidDisconnect. While it is null, the
	 * ?.-guarded sends do nothing.
	 */
	private var activeClient: DefaultClientWebSocketSession? = null
	/**
	 * Turned off by an explicit close, or by a force-refresh reply to the handshake.
	 */
	private var shouldAttemptReconnectIfDisconnected = true
	private var status: ClientSocketSessionStatus =
		ClientSocketSessionStatus.DISCONNECTED_AND_NOT_ATTEMPTING_RECONNECT

	/**
	 * The converter built from the injected Json is what sendSerialized and receiveDeserialized
	 * use.
	 */
	private val ktorClient = HttpClient(OkHttp) {
		install(WebSockets) {
			contentConverter = KotlinxWebsocketSerializationConverter(json)
		}
	}

	/**
	 * A single thread, so timer callbacks never overlap each other, but they can run alongside
	 * ioScope coroutines.
	 */
	private val executorService = Executors.newSingleThreadScheduledExecutor()
	private var connectionTimer: ScheduledFuture<*>? = null
	private var reconnectTimer: ScheduledFuture<*>? = null
	private var heartbeatTimer: ScheduledFuture<*>? = null
	private var heartbeatAckTimer: ScheduledFuture<*>? = null

	/**
	 * True from openSocket until the first message arrives or the socket disconnects. It decides
	 * whether that first message is read as the handshake reply.
	 */
	private var currentlyHandshaking = false
	/**
	 * Only an ack whose ackOfRequestId equals this value clears the ack timer.
	 */
	private var requestIdForHeartbeatAck: String? = null

	override fun openSocket() {
		LogDebug.d(TAG, "$TAG attempted to open socket")
		status = ClientSocketSessionStatus.DISCONNECTED_AND_ATTEMPTING_RECONNECT
		currentlyHandshaking = true
		shouldAttemptReconnectIfDisconnected = true
		clearConnectionTimeout()

		// If onWebSocketOpen is not reached within 10 s, this closes the connection, and
		// webSocketDidDisconnect schedules another attempt.
		connectionTimer = executorService.schedule(
			{
				closeConnection(
					closeReason = CloseReason(
						CloseReason.Codes.INTERNAL_ERROR,
						"Connection timeout",
					),
					alreadyClosed = false,
				)
			}, CONNECTION_TIMEOUT_MS, TimeUnit.MILLISECONDS
		)

		ioScope.launch {
			try {
				ktorClient.wss(
					host = socketServerBaseUrl.replace("https://", ""),
					path = "/sockjs/websocket/",
				) {
					activeClient = this
					onWebSocketOpen(this@wss)
					readMessages(this@wss)
				}
			} catch (exception: Exception) {
				// A connection that fails before opening is only reported here. The pending
				// connection timer still fires, which closes the connection and retries.
				exceptionLogger.reportFatalException(exception)
			}
		}
	}

	override fun closeSocketAndDoNotAttemptReconnectAndInvalidateTimers() {
		LogDebug.d(TAG, "$TAG closed without attempt to reconnect")
		// This is cleared first so that the webSocketDidDisconnect reached through closeConnection
		// takes the no-reconnect branch.
		shouldAttemptReconnectIfDisconnected = false
		clearHeartbeatAckExpectation()
		clearReconnectTimer()
		closeConnection()
		status = ClientSocketSessionStatus.DISCONNECTED_AND_NOT_ATTEMPTING_RECONNECT
	}

	private suspend fun onWebSocketOpen(session: DefaultClientWebSocketSession) {
		LogDebug.d(TAG, "$TAG socket opened; sending handshake")

		if (!currentlyHandshaking) {
			// Ignore late opens resulting from closeConnection calls elsewhere in the class.
			return
		}

		// The socket opened in time, so the timeout is cancelled.
		clearConnectionTimeout()
		// A failed handshake send is only reported. The read loop still starts, and the connection
		// stays in the handshaking state.
		runCatching {
			val handshake = SocketHandshakeData(
				clientProtocolVersion = SUPPORTED_PROTOCOL_VERSION,
				lastTransactionNumberReceivedByClient = lastTransactionNumberReceivedByClient,
				secretSocketId = secretSocketId,
			)
			session.sendSerialized(handshake)
		}.onFailure {
			exceptionLogger.reportFatalException(it)
		}
	}

	/**
	 * Reads until status says not to reconnect, or ioScope is cancelled. Every catch except the
	 * one for ordinary deserialize errors ends the loop through closeConnection. When no frame is
	 * queued, the loop goes straight back to the condition.
	 */
	@Suppress("LoopWithTooManyJumpStatements")
	private suspend fun readMessages(session: DefaultClientWebSocketSession) {
		while (
			status != ClientSocketSessionStatus.DISCONNECTED_AND_NOT_ATTEMPTING_RECONNECT
			&& ioScope.isActive
		) {
			try {
				if (session.incoming.isEmpty) {
					continue
				}
				handleParsedMessage(session.receiveDeserialized())
			} catch (e: WebsocketDeserializeException) {
				// A close frame that arrives where a message was expected surfaces as a
				// deserialize error. Its reason is passed with alreadyClosed so no second close is
				// sent. Any other bad frame is reported and skipped.
				if (e.frame is Frame.Close) {
					closeConnection(
						closeReason = (e.frame as Frame.Close).readReason(),
						alreadyClosed = true,
					)
					return
				}
				exceptionLogger.reportFatalException(e)
			} catch (e: SocketException) {
				// A socket error is transient: the connection is closed and, as after a close, a
				// reconnect follows.
				closeConnection()
				return
			} catch (e: ClosedReceiveChannelException) {
				// The peer closed the channel, so this waits for the session's recorded close
				// reason.
				closeConnection(
					closeReason = session.closeReason.await(),
					alreadyClosed = true,
				)
				return
			} catch (e: EOFException) {
				closeConnection(
					closeReason = session.closeReason.await(),
					alreadyClosed = true,
				)
				return
			} catch (e: Exception) {
				// Unexpected errors are reported, then the session is closed from this side, which
				// leads to a reconnect if one is allowed.
				exceptionLogger.reportFatalException(e)
				closeConnection()
				return
			}
		}
	}

	private fun clearConnectionTimeout() {
		connectionTimer?.cancel(true)
		connectionTimer = null
	}

	/**
	 * The timer and the id are dropped together, so a late ack can no longer match.
	 */
	private fun clearHeartbeatAckExpectation() {
		heartbeatAckTimer?.cancel(true)
		heartbeatAckTimer = null
		requestIdForHeartbeatAck = null
	}

	private fun clearReconnectTimer() {
		reconnectTimer?.cancel(true)
		reconnectTimer = null
	}

	/**
	 * The single close path: it sends a close frame only if the session is still active and was
	 * not closed by the peer, and then always runs the disconnect bookkeeping.
	 */
	@Suppress("detekt:UnusedPrivateMember")
	private fun closeConnection(
		closeReason: CloseReason? = null,
		alreadyClosed: Boolean = false,
	) {
		LogDebug.d(TAG, "$TAG connection closed with reason $closeReason")
		activeClient?.apply {
			// The close is sent asynchronously, but webSocketDidDisconnect below runs at once and
			// clears activeClient, so the launched close uses the session captured here.
			if (this.isActive && !alreadyClosed) {
				ioScope.launch {
					closeReason?.let { reason -> this@apply.close(reason) }
						?: this@apply.close()
				}
			}
		}
		webSocketDidDisconnect()
	}

	private fun handleParsedMessage(
		parsedMessage: ParsedMessage,
	) {
		LogDebug.d(TAG, "$TAG parsed message $parsedMessage")
		// Only the first message after opening is judged as the handshake reply. A force-refresh
		// turns off reconnecting but leaves the socket open. For any other route the flag is still
		// cleared and status is left unchanged.
		if (currentlyHandshaking) {
			currentlyHandshaking = false
			when (parsedMessage.route) {
				"/confirmHandshake/" -> {
					status = ClientSocketSessionStatus.CONNECTED
					startClientHeartbeatToServer()
				}
				"/forceRefresh/", "/forceRefreshV2/" -> {
					shouldAttemptReconnectIfDisconnected = false
					clearReconnectTimer()
				}
				else -> exceptionLogger.reportInfoMessage("Realtime invalid route while handshaking ${parsedMessage.route}")
			}
			return
		}

		if (parsedMessage.route == "/requestDisconnect/") {
			// Only the delegate is told; the socket is not closed here.
			delegate.onSocketSessionNoLongerValid()
			return
		}
		if (parsedMessage.route == "/ackClientToServerHeartbeat/") {
			// An ack for an older heartbeat leaves the current timer running.
			if (requestIdForHeartbeatAck == parsedMessage.ackOfRequestId) {
				clearHeartbeatAckExpectation()
			}
		} else {
			// Example with last = 4: receiving 5 is applied and last becomes 5. Receiving 7 then
			// gives 7 > 6, so 6 is requested and 7 is dropped. A repeated 5 is not 6, so it is
			// ignored. Messages without a number skip these checks and reach the delegate with
			// null.
			val transactionNumber = parsedMessage.pushTransactionNumber
			if (transactionNumber != null) {
				if (shouldRequestResend(
						transactionNumber,
						lastTransactionNumberReceivedByClient
					)
				) {
					requestResend(transactionNumber = lastTransactionNumberReceivedByClient + 1)
					return
				} else if (shouldIgnorePushPayload(
						transactionNumber,
						lastTransactionNumberReceivedByClient,
					)
				) { // Transaction you were waiting for is stale, so just ignore this.
					return
				} else {
					lastTransactionNumberReceivedByClient = transactionNumber
				}
			}
			delegate.onReceiveMessage(
				route = parsedMessage.route,
				parsedData = parsedMessage.parsedData,
				pushTransactionNumber = transactionNumber,
			)
		}
	}

	/**
	 * Sends in the background. If activeClient is null, nothing is sent and nothing is reported.
	 */
	private fun requestResend(transactionNumber: Long) {
		ioScope.launch {
			runCatching {
				activeClient?.sendSerialized(
					RequestResendData(transactionNumber)
				)
			}.onFailure {
				exceptionLogger.reportFatalException(it)
			}
		}
	}

	private fun resetHeartbeatAckExpectation(requestId: String) {
		// Only the newest heartbeat is tracked. If no ack arrives within 10 s, the connection
		// closes, and a reconnect follows if one is allowed.
		clearHeartbeatAckExpectation()

		requestIdForHeartbeatAck = requestId
		heartbeatAckTimer = executorService.schedule(
			{
				closeConnection(
					closeReason = CloseReason(
						CloseReason.Codes.INTERNAL_ERROR,
						"Heartbeat ack timeout",
					),
					alreadyClosed = false,
				)
			}, HEARTBEAT_ACK_TIMEOUT_MS, TimeUnit.MILLISECONDS
		)
	}

	private fun sendHeartbeatToServerWithLastTransactionNumberReceived() {
		val requestId = AirtableElementUtils.generateRequestId()

		ioScope.launch {
			runCatching {
				activeClient?.sendSerialized(
					HeartbeatData(
						lastTransactionNumberReceivedByClient,
						emptyMap(),
						requestId,
					)
				)

				// The timer is armed after the send returns. It is armed even when activeClient
				// was null and nothing went out.
				resetHeartbeatAckExpectation(requestId = requestId)
			}.onFailure {
				exceptionLogger.reportFatalException(it)
			}
		}
	}

	private fun startClientHeartbeatToServer() {
		// With an initial delay of 0, the executor's first run and the direct call below both send
		// at once. The later one replaces the ack expectation of the earlier.
		heartbeatTimer = executorService.scheduleAtFixedRate(
			this::sendHeartbeatToServerWithLastTransactionNumberReceived,
			0,
			CLIENT_TO_SERVER_HEARTBEAT_INTERVAL_MS,
			TimeUnit.MILLISECONDS,
		)

		// Also immediately send a heartbeat
		sendHeartbeatToServerWithLastTransactionNumberReceived()
	}

	private fun stopClientHeartbeatToServer() {
		heartbeatTimer?.cancel(true)
		heartbeatTimer = null
	}

	private fun tryToReopenSocket() {
		// The timer is cleared first because tryToReopenSocketWithDelay schedules only when
		// reconnectTimer is null.
		clearReconnectTimer()
		openSocket()
	}

	private fun tryToReopenSocketWithDelay() {
		// Several close paths can reach here, but at most one reopen is pending at a time.
		if (reconnectTimer == null) {
			reconnectTimer = executorService.schedule(
				{ tryToReopenSocket() },
				RECONNECT_INTERVAL_MS,
				TimeUnit.MILLISECONDS,
			)
		}
	}

	private fun webSocketDidDisconnect() {
		// No heartbeat runs during a handshake, so only the flag is reset in that case.
		if (currentlyHandshaking) {
			currentlyHandshaking = false
		} else {
			clearHeartbeatAckExpectation()
			stopClientHeartbeatToServer()
		}

		clearConnectionTimeout()

		activeClient = null

		if (shouldAttemptReconnectIfDisconnected) {
			status = ClientSocketSessionStatus.DISCONNECTED_AND_ATTEMPTING_RECONNECT
			tryToReopenSocketWithDelay()
		} else {
			status = ClientSocketSessionStatus.DISCONNECTED_AND_NOT_ATTEMPTING_RECONNECT
		}
	}

	private fun shouldIgnorePushPayload(receivedTransactionNumber: Long, currentTransactionNumber: Long): Boolean {
		// True for any number other than exactly the next one. It is checked only after
		// shouldRequestResend, so gaps are resent rather than silently ignored.
		return receivedTransactionNumber != (currentTransactionNumber + 1)
	}

	private fun shouldRequestResend(receivedTransactionNumber: Long, currentTransactionNumber: Long): Boolean {
		// True when numbers were skipped, for example receiving 7 when 5 is the last applied.
		return receivedTransactionNumber > (currentTransactionNumber + 1)
	}
}
