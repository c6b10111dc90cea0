/*
 * Keeps one WebSocket subscription to an application's realtime changes open, reconnecting with
 * backoff and applying pushed changes only in transaction-number order. A single-thread scheduler
 * drives connect attempts, a handshake timeout and a periodic heartbeat, while coroutines on the
 * injected scope run the socket, the reader loop and every send. connect opens the socket with the
 * current transaction number in the URL and in a base64 header; onWebSocketOpen then sends the
 * current view and query subscriptions, and readMessages hands each push to handleParsedMessage,
 * which forwards in-order payloads to the delegate. Every close goes through closeConnection,
 * which maps the server's close reason to a quick reconnect, a delayed retry, or a permanent stop
 * with a reload request. connectionState is the shared gate: sends, heartbeats and reconnects
 * check it, and CLOSED_PERMANENTLY stops all of them.
 */
package com.telsavik.http.realtime.sar

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.realtime.ApiPushPayload
import com.telsavik.http.models.realtime.request.ApiApplicationHeartbeatData
import com.telsavik.http.models.realtime.request.ApiSingleRealtimeApplicationInitialProxyRequest
import com.telsavik.http.models.realtime.request.ApiUpdateViewAndQuerySubscriptionsBody
import com.telsavik.http.models.realtime.request.ParsedMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.receiveDeserialized
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.client.plugins.websocket.wss
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.WebsocketDeserializeException
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.util.encodeBase64
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readReason
import java.io.EOFException
import java.net.SocketException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

class SingleApplicationRealtimeClientSubscription @AssistedInject constructor(
  private val exceptionLogger: ExceptionLogger,
  private val scope: CoroutineScope,
  private val json: Json,
  private val delegate: SingleApplicationRealtimeClientDelegate,
  @Assisted("initialApplicationTransactionNumber") initialApplicationTransactionNumber: Long,
  @Assisted("pagesContext") pagesContext: ApiPagesContext?,
  @Assisted("applicationIdString") private val applicationIdString: String,
  @Assisted("secretSocketId") private val secretSocketId: String,
  @Assisted("socketUrl") private val socketUrl: String,
  @Assisted("userId") private val userId: String,
  @Assisted("pageLoadId") private val pageLoadId: String,
  @Assisted("isRealTimeSupported") private val isRealTimeSupported: Boolean,
) {
  private val applicationId: ApplicationId = applicationIdString.assertModelIdType(ApplicationId::class.java)
  /**
   * Holds the last applied transaction number. It is read when each connection is built, so a
   * reconnect resumes from the last accepted push, and it advances only in handleParsedMessage.
   */
  private val applicationTransactionNumber = AtomicLong(initialApplicationTransactionNumber)

  /**
   * Sent both in the connect header and in each subscription update; the setter skips equal
   * values, and it sends nothing unless a session is connected.
   */
  var pagesContext: ApiPagesContext? = null
		set(newPagesContext) {
			if (newPagesContext == field) return
			field = newPagesContext
      sendSubscribedViewIdsAndQueries()
		}

	/**
	 * Unlike pagesContext, this setter resends on every assignment, even when the map is equal.
	 */
	var subscribedViewIdsByTableId: Map<TableId, Set<ViewId>> = emptyMap()
		set(newSubscribedViewIdsByTableId) {
			field = newSubscribedViewIdsByTableId
			sendSubscribedViewIdsAndQueries()
		}

	var subscribedQueries: Set<ApiQuery> = emptySet()
		set(newSubscribedQueries) {
			field = newSubscribedQueries
			sendSubscribedViewIdsAndQueries()
		}

	/**
	 * Runs only during the handshake: connect schedules it and onWebSocketOpen cancels it.
	 */
	private var connectionTimer: ScheduledFuture<*>? = null
	private var reconnectTimer: ScheduledFuture<*>? = null
	private var heartbeatTimer: ScheduledFuture<*>? = null
	private var isRetryLater = false
	private var areSequentialRequestsOutstanding = false
	private var reconnectAttempt = 0
	/**
	 * Starts at 0, so the first heartbeat check after a connection opens always passes the
	 * elapsed-time test.
	 */
	private var lastHeartbeatTime = 0L
	/**
	 * connect pushes this to 10 s after each attempt, and enqueueReconnect never schedules the
	 * next attempt before it.
	 */
	private var soonestReconnectionTime: Long = 0L
	/**
	 * Once this is CLOSED_PERMANENTLY, nothing here sets another state, because every
	 * enqueueReconnect call after init sits behind the check in closeConnection.
	 */
	private var connectionState = ConnectionState.WAITING_FOR_CONNECTION
  private var activeClient: DefaultClientWebSocketSession? = null


  /**
   * The kotlinx converter makes sendSerialized and receiveDeserialized use the injected Json.
   */
  private val ktorClient = HttpClient(OkHttp) {
    install(WebSockets) {
      contentConverter = KotlinxWebsocketSerializationConverter(json)
    }
  }

  /**
   * A single thread, so connect, heartbeat and timeout callbacks run one at a time, never
   * concurrently with each other.
   */
  private val executorService = Executors.newSingleThreadScheduledExecutor()

  /**
   * Order matters: soonestReconnectionTime is set to now so the first reconnect gets no floor
   * delay. Assigning pagesContext goes through the setter but sends nothing because no session
   * exists yet. The heartbeat starts ticking at once, and with reconnectAttempt still 0 the first
   * connect is scheduled with zero delay.
   */
  init {
    soonestReconnectionTime = System.currentTimeMillis()
		this.pagesContext = pagesContext
    heartbeatTimer = executorService.scheduleAtFixedRate(
      { heartbeat() },
      0,
      HEARTBEAT_INTERVAL_MS,
      TimeUnit.MILLISECONDS
    )
    enqueueReconnect(false)
  }

	/**
	 * Public shutdown: it cancels all three timers and makes the state terminal, so
	 * closeConnection will not enqueue a reconnect afterwards.
	 */
	fun closeSocketAndDoNotAttemptReconnectAndInvalidateTimers() {
    clearTimers()
		val initialConnectionState = connectionState
		connectionState = ConnectionState.CLOSED_PERMANENTLY
		// The socket is closed only when a connected, live session exists; otherwise clearing
		// timers and setting the state is the whole shutdown.
		if (initialConnectionState != ConnectionState.CONNECTED || activeClient == null || activeClient?.isActive != true) return
		closeConnection()
	}

  private fun clearConnectionTimeout() {
    connectionTimer?.cancel(true)
    connectionTimer = null
  }

  private fun clearTimers() {
    clearConnectionTimeout()
    heartbeatTimer?.cancel(true)
    heartbeatTimer = null
    reconnectTimer?.cancel(true)
    reconnectTimer = null
  }

	private fun connect() {
		// Rejects calls unless a reconnect was enqueued, so a stray timer firing cannot open a
		// second socket.
		if (connectionState != ConnectionState.WAITING_FOR_CONNECTION) return
		// Counts every attempt since construction and feeds exponentialBackoffDelayWithJitter.
		reconnectAttempt++
		soonestReconnectionTime = System.currentTimeMillis() + SOONEST_RECONNECTION_INTERVAL_MS
		clearConnectionTimeout()
		// Set before the handshake completes, so CONNECTED means an attempt is in flight or open;
		// senders also check activeClient for that reason.
		connectionState = ConnectionState.CONNECTED
		connectionTimer = executorService.schedule(
      {
        // The reason text matches none of the listed close reasons, so it reaches the else branch,
        // is reported, and triggers a normal reconnect.
        closeConnection(CloseReason(CloseReason.Codes.INTERNAL_ERROR, "Connection timeout"))
      },
			CONNECTION_TIMEOUT_MS,
      TimeUnit.MILLISECONDS
		)
		LogDebug.d(TAG, "New socket attempted with pageLoadId $pageLoadId",)
    scope.launch {
      try {
        // The socket stays open only while block runs; once readMessages returns, the session
        // ends.
        ktorClient.wss(
          path = "/applicationSubscription/",
          host = socketUrl,
          request = {
            this.url {
              parameters.append("applicationId", applicationId.stringValue)
              parameters.append("applicationTransactionNumber", applicationTransactionNumber.toString())
            }
            header(
              HttpHeaders.SecWebSocketProtocol,
              encodeProxyRequestParameters(
                json = json,
                applicationId = applicationId,
                applicationTransactionNumber = applicationTransactionNumber.get(),
                secretSocketId = secretSocketId,
                userId = userId,
                pageLoadId = pageLoadId,
                pagesContext = pagesContext,
              )
            )
          },
          block = {
            activeClient = this
            onWebSocketOpen()
            readMessages()
          },
        )
      } catch (e: EOFException) {
        // A close with no reason maps to an empty string and a plain reconnect without a report.
        closeConnection()
      } catch (e: Exception) {
        exceptionLogger.reportFatalException(e)
        closeConnection()
      }
    }
	}

	private fun closeConnection(reason: CloseReason? = null) {
    LogDebug.d(TAG, "SAR closeConnection $reason")
		clearConnectionTimeout()
		// With the scope cancelled, nothing is closed and no reconnect is scheduled.
		if (!scope.isActive) return
		if (activeClient?.isActive == true) {
      scope.launch {
        if (reason != null && activeClient != null) {
          activeClient?.close(reason)
        } else {
          activeClient?.close()
        }
      }
		}
		if (connectionState == ConnectionState.CLOSED_PERMANENTLY) return
		// Three outcomes: transient reasons reconnect on backoff, shutdown and tryLater wait the
		// retry-later interval, and the long list stops the socket for good and asks the delegate
		// to reload.
		when (reason?.message ?: "") {
			"errorSending", "expired", "connectionError", "appNotLoadedOrInvalid", "applicationTransactionNumberAhead", "webSocketProxyInvalidRequest5", "webSocketProxyInvalidRequest7", "webSocketProxyInvalidRequest8" -> enqueueReconnect(isRetryLater = false)
			"shutdown", "tryLater" -> enqueueReconnect(isRetryLater = true)
			"disableHistoryCheckpoint", "cellBackfillHistoryWrongViewSubscriptions", "authorization", "unexpectedDuplicateSecretSocketId", "cellBackfillFirehoseWrongViewSubscriptions", "recoveryDisabledInPermissionsContext", "notEnoughCellBackfillHistory", "forceRefresh", "queueLimit", "notEnoughHistory", "unexpectedRequest", "invalidRequest1", "invalidRequest2", "invalidRequest3", "invalidRequest4", "invalidRequest5", "webSocketProxyInvalidRequest1", "webSocketProxyInvalidRequest2", "webSocketProxyInvalidRequest3", "webSocketProxyInvalidRequest4", "webSocketProxyInvalidRequest6" -> triggerHyperbaseReload()
			else -> {
				if (reason?.message?.isNotEmpty() == true) exceptionLogger.reportInfoMessage("SAR closed due to an unexpected reason ${reason.message}")
				enqueueReconnect(isRetryLater = false)
			}
		}
	}

	private fun enqueueReconnect(isRetryLater: Boolean = false) {
		val interval = when {
			isRetryLater -> if (areSequentialRequestsOutstanding) RETRY_LATER_INTERVAL_WHEN_SEQUENTIAL_REQUEST_QUEUED_MS else RETRY_LATER_INTERVAL_MS
			reconnectAttempt <= 1 -> 0 // No extra delay for the first attempt; the reconnect is still scheduled on the timer below.
			else -> exponentialBackoffDelayWithJitter()
		}

		// The backoff never beats the floor set in connect: if an attempt fails 2 s after connect
		// with a 500 ms backoff, the wait is max(500, 8000) = 8000 ms.
		val delayBeforeReconnectInterval = maxOf(interval.toLong(), soonestReconnectionTime - System.currentTimeMillis())
		// Moving back to WAITING_FOR_CONNECTION is what lets the scheduled connect pass its guard.
		connectionState = ConnectionState.WAITING_FOR_CONNECTION
		LogDebug.d(TAG, "SingleApplicationRealtimeClient enqueuing a reconnect after delay $delayBeforeReconnectInterval ms")
		reconnectTimer = executorService.schedule(
      { connect() },
      delayBeforeReconnectInterval,
      TimeUnit.MILLISECONDS
		)
		this.isRetryLater = isRetryLater
	}

	/**
	 * Picks a uniform random delay below min(1 s · 2^attempt, 60 s); at attempt 3 that is 0–8000
	 * ms, and from attempt 6 (64 s) the cap of 60 s applies.
	 */
	private fun exponentialBackoffDelayWithJitter(): Double =
		min(BASE_BACKOFF_INTERVAL_MS * 2.0.pow(reconnectAttempt.toDouble()), MAX_BACKOFF_INTERVAL_MS.toDouble()) * Math.random()

	private fun handleParsedMessage(parsedMessage: ParsedMessage) {
    LogDebug.d(TAG, "SingleApplicationRealtimeClient parsed message $parsedMessage")
		when (parsedMessage.route) {
			"/appChanges/" -> {
				val data = parsedMessage.parsedData
				if (data == null) {
					exceptionLogger.reportInfoMessage("No parsedData received in SAR route ${parsedMessage.route}")
					return
				}

        val pushPayload = try {
          json.decodeFromJsonElement<ApiPushPayload>(data)
        } catch (error: SerializationException) {
          return exceptionLogger.reportFatalException(error, "Could not deserialize SAR push payload", true)
        }

        // Accepts only the next number: with 41 stored, a payload numbered 42 is applied and the
        // counter becomes 42, while 41 or 43 is reported and dropped without moving it.
        val expectedPerAppTxNum = applicationTransactionNumber.get() + 1
        if (pushPayload.perApplicationTransactionNumber.valueOrNull() != expectedPerAppTxNum) {
          return exceptionLogger.reportInfoMessage("SAR out of order payloads")
        }
        applicationTransactionNumber.incrementAndGet()

				// Runs on the reader coroutine, so the next message is not read until the delegate
				// returns.
				delegate.onReceiveApplicationMessage(pushPayload, isRealTimeSupported)
			}
			else -> exceptionLogger.reportInfoMessage("Unexpected SAR message ${parsedMessage.route}")
		}
	}

	/**
	 * With a 10 ms leeway the threshold is 59,990 ms, so a 60 s tick that fires slightly early
	 * still sends.
	 */
	private fun hasHeartbeatIntervalElapsed() = System.currentTimeMillis() - lastHeartbeatTime >= 60_000 - INTERVAL_LEEWAY_MS

	private fun heartbeat() {
		// Ticks start at construction, so the ticks before a session opens return here without
		// sending.
		if (connectionState != ConnectionState.CONNECTED || activeClient == null || activeClient?.isActive != true || !hasHeartbeatIntervalElapsed()) return
    sendSerializedToActiveClient(ApiApplicationHeartbeatData())
		// Stamped when the send is launched, not when it completes.
		lastHeartbeatTime = System.currentTimeMillis()
	}

  private fun onWebSocketOpen() {
    clearConnectionTimeout()
    // If shutdown happened during the handshake, the fresh socket is closed, and closeConnection
    // stops before reconnecting.
    if (connectionState == ConnectionState.CLOSED_PERMANENTLY) return closeConnection()
    sendSubscribedViewIdsAndQueries()
  }

	private suspend fun DefaultClientWebSocketSession.readMessages() {
    while (connectionState != ConnectionState.CLOSED_PERMANENTLY && scope.isActive) {
      try {
        // Skips the receive call while no frame is buffered.
        if (incoming.isEmpty) continue
        val message = receiveDeserialized<ParsedMessage>()
        handleParsedMessage(message)
      } catch (e: WebsocketDeserializeException) {
        val frame = e.frame
        // A close frame reaches here as a deserialize failure; its reason text drives the dispatch
        // in closeConnection, and a null reason means a plain reconnect.
        if (frame is Frame.Close) {
          val reason: CloseReason? = frame.readReason()
          closeConnection(reason)
          return
        } else {
          exceptionLogger.reportFatalException(e)
        }
      } catch (e: ClosedReceiveChannelException) {
        // closeReason is the session's deferred close reason, so the server's reason still reaches
        // the dispatch when the channel closes first.
        closeConnection(closeReason.await())
        return
      } catch (_: EOFException) {
        closeConnection(closeReason.await())
        return
      } catch (e: SocketException) {
        // A socket error is treated as transient, so the connection is closed and a reconnect
        // is enqueued.
        closeConnection()
        return
      } catch (e: Exception) {
        exceptionLogger.reportFatalException(e)
        closeConnection()
      }
    }
  }

  private fun sendSubscribedViewIdsAndQueries() {
		// Called from the setters and from onWebSocketOpen, so every new connection gets the
		// latest subscriptions.
		if (connectionState != ConnectionState.CONNECTED || activeClient == null) return
    sendSerializedToActiveClient(ApiUpdateViewAndQuerySubscriptionsBody(
      subscribedViewIdsByTableId = subscribedViewIdsByTableId.mapValues { (_, viewIds) -> viewIds.toList() },
      subscribedQueries = subscribedQueries.toList(),
      pagesContext = pagesContext,
    ))
	}

  /**
   * Must be reified inline because sendSerialized needs the payload's static type for
   * serialization; the send is fire-and-forget in a new coroutine.
   */
  private inline fun <reified T: Any> sendSerializedToActiveClient(payload: T) {
    scope.launch {
      try {
        LogDebug.d("TAG", "Sending payload to SAR $payload")
        activeClient?.sendSerialized(payload)
      } catch (t: Throwable) {
        // Cancellation and end-of-stream during a send are expected when the socket drops, so only
        // other failures are reported.
        if (t !is CancellationException && t !is EOFException) {
          exceptionLogger.reportFatalException(t)
        }
      }
    }
  }

	private fun triggerHyperbaseReload() {
		// Set before calling the delegate so the reader loop exits on its next check and no
		// reconnect follows.
		connectionState = ConnectionState.CLOSED_PERMANENTLY
		delegate.triggerReload()
	}

  companion object {
    private const val TAG = "SingleApplicationRealtimeClientSubscription"

    // Builds the base64 value sent in the Sec-WebSocket-Protocol header, without trailing padding.
    private fun encodeProxyRequestParameters(
      json: Json,
      applicationId: ApplicationId,
      applicationTransactionNumber: Long,
      secretSocketId: String,
      userId: String,
      pageLoadId: String,
      pagesContext: ApiPagesContext?,
    ): String = json.encodeToString(ApiSingleRealtimeApplicationInitialProxyRequest(
      applicationId = applicationId,
      applicationTransactionNumber = applicationTransactionNumber,
      connectionGuid = UUID.randomUUID().toString().replace("-", "").also {
        LogDebug.d(TAG, "connectionUuid $it")
      },
      secretSocketId = secretSocketId,
      userId = userId,
      pageLoadId = pageLoadId,
      pagesContext = pagesContext,
    )).encodeBase64().replace(Regex("[=]+$"), "")

    /**
     * Limits only the handshake; also the minimum gap between attempts, via
     * SOONEST_RECONNECTION_INTERVAL_MS.
     */
    private const val CONNECTION_TIMEOUT_MS = 10_000L
    private const val SOONEST_RECONNECTION_INTERVAL_MS = 10_000L
    private const val RETRY_LATER_INTERVAL_MS = 60_000L
    /**
     * The shorter retry-later wait, used instead of 60 s when areSequentialRequestsOutstanding is
     * true.
     */
    private const val RETRY_LATER_INTERVAL_WHEN_SEQUENTIAL_REQUEST_QUEUED_MS = 5_000L
    private const val BASE_BACKOFF_INTERVAL_MS = 1_000L
    private const val MAX_BACKOFF_INTERVAL_MS = 60_000L
    private const val HEARTBEAT_INTERVAL_MS = 60_000L

    /**
     * The heartbeat timer does not guarantee firing times, so the wait may end up slightly
     * less than HEARTBEAT_INTERVAL_MS. A heartbeat is sent if:
     *  `System.currentTimeMillis() - lastHeartbeatTime >= HEARTBEAT_INTERVAL_MS - INTERVAL_LEEWAY_MS`.
     */
    private const val INTERVAL_LEEWAY_MS = 10L

	  /**
	   * WAITING_FOR_CONNECTION means a connect is scheduled, CONNECTED covers both the handshake
	   * and the open socket, and CLOSED_PERMANENTLY is terminal.
	   */
	  private enum class ConnectionState {
		  WAITING_FOR_CONNECTION,
		  CONNECTED,
		  CLOSED_PERMANENTLY,
	  }
  }
}
