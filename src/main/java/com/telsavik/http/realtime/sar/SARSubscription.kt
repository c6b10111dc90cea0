package com.telsavik.http.realtime.sar

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.network.connectivity.ConnectivityInfoProvider
import com.telsavik.airtable.network.connectivity.NetworkState
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.realtime.PageLoadId
import com.telsavik.http.models.realtime.ApiPushPayload
import com.telsavik.http.models.realtime.request.ApiApplicationHeartbeatData
import com.telsavik.http.models.realtime.request.ApiSingleRealtimeApplicationInitialProxyRequest
import com.telsavik.http.models.realtime.request.ApiUpdateViewAndQuerySubscriptionsBody
import com.telsavik.http.models.realtime.request.ParsedMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.receiveDeserialized
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.client.plugins.websocket.wss
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.WebsocketDeserializeException
import io.ktor.util.encodeBase64
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readReason
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import java.io.EOFException
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * Manages application-level real-time (SAR) subscription delivery. Handles WebSocket connection
 * lifecycle, reconnections, the underlying incoming message stream for an application, and
 * handling of outgoing messages to interact with the stream.
 *
 * Decoded messages are passed to the [SingleApplicationRealtimeClientDelegate].
 *
 * Note that messages that are decoded from the incoming message stream will only be passed to the
 * [SingleApplicationRealtimeClientDelegate] if their transaction number is incremental (meaning that
 * they have not yet been handled). If a transaction number is identified as out-of-order, a non-fatal
 * exception is reported and the message is dropped.
 */
class SARSubscription @AssistedInject constructor(
	internal val exceptionLogger: ExceptionLogger,
	private val json: Json,
	private val delegate: SingleApplicationRealtimeClientDelegate,
	private val connectivityInfoProvider: ConnectivityInfoProvider,
	@IoDispatcher private val ioDispatcher: CoroutineDispatcher,
	private val realtimeHttpClient: HttpClient,
	@PageLoadId private val pageLoadId: String,
	@Assisted("connectionInfo") connectionInfo: SARConnectionInfo,
	@Assisted("subscriptionInfo") subscriptionInfo: SARSubscriptionInfo,
) {
	/**
	 * This only catches failures of coroutines launched directly in ioScope. Because of the
	 * SupervisorJob, such a failure does not cancel the other coroutines.
	 */
	internal val fallbackCoroutineExceptionHandler: CoroutineExceptionHandler =
		CoroutineExceptionHandler { _, throwable ->
			// Default coroutine exception handler that reports failed background coroutines
			LogDebug.d(TAG, "Background coroutine unexpectedly failed", throwable)
			exceptionLogger.reportFatalException(throwable, "Background coroutine unexpectedly failed", true)
		}
	private val ioScope: CoroutineScope =
		CoroutineScope(
			SupervisorJob() + ioDispatcher + fallbackCoroutineExceptionHandler
		)
	private val reconnectionStrategy: SARReconnectionStrategy = SARReconnectionStrategy.createDefault()

	/**
	 * The ID of the application that this subscription object is subscribed to
	 */
	private val applicationId: ApplicationId = subscriptionInfo.applicationId

	/**
	 * The application transaction number (atomic). Starts with the initial value provided in
	 * [subscriptionInfo] and increments upon receiving an incremental message.
	 */
	private val applicationTransactionNumber: AtomicLong = AtomicLong(subscriptionInfo.initialApplicationTransactionNumber)

	/**
	 * This is read on each delivered message, so a change applies to the next message without
	 * reconnecting.
	 */
	private var isRealtimeSupported: Boolean = subscriptionInfo.isRealTimeSupported

	private val subscribedViewIdsByTableIdState: MutableStateFlow<Map<TableId, List<ViewId>>> =
		MutableStateFlow(emptyMap())
	private val subscribedQueriesState: MutableStateFlow<Set<ApiQuery>> =
		MutableStateFlow(emptySet())
	private val pagesContextState: MutableStateFlow<ApiPagesContext?> =
		MutableStateFlow(subscriptionInfo.pagesContext)

	private val mutableState: MutableStateFlow<SARSubscriptionState> =
		MutableStateFlow(
			SARSubscriptionState.Reconnecting(
				connectionInfo = connectionInfo,
				subscriptionInfo = subscriptionInfo,
				backoffInterval = Duration.ZERO,
			)
		)

	/**
	 * Flows representing the current [SARSubscriptionState].
	 */
	val state: StateFlow<SARSubscriptionState> = mutableState.asStateFlow()

	init {
		LogDebug.d(TAG, "Creating SARSubscription with:\n" +
				"    connectionInfo: $connectionInfo,\n" +
				"    subscriptionInfo: $subscriptionInfo,")
		// Both collectors start in the constructor. The reconnection job sees the initial
		// Reconnecting state with zero delay and connects at once.
		ioScope.launch { startReconnectionJob() }
		ioScope.launch { startConnectivityMonitoring() }
	}

	fun setSubscribedViewIdsByTableId(value: Map<TableId, Set<ViewId>>) {
		// Sets are turned into lists because the state and request body use lists. An empty map
		// still emits and sends an update.
		subscribedViewIdsByTableIdState.value = value.mapValues { it.value.toList() }
	}

	fun setSubscribedQueries(value: Set<ApiQuery>) {
		subscribedQueriesState.value = value
	}

	fun setPagesContext(value: ApiPagesContext?) {
		pagesContextState.value = value
	}

	fun setRealtimeSupported(isRealtimeSupported: Boolean) {
		this.isRealtimeSupported = isRealtimeSupported
	}

	/**
	 * Monitors network connectivity and performs the following actions:
	 * 1. A connectivity status of unavailable forces a reconnection job to be scheduled
	 *    [reconnectWithDelay] in an infinite amount of time (so no reconnection attempt)
	 * 2. An available connectivity status resets the exponential backoff and forces a
	 *    reconnection job to be scheduled [reconnectWithDelay] after the next backoff delay.
	 */
	private suspend fun startConnectivityMonitoring() {
		// Leading Unavailable values are skipped so an offline start does not replace the initial
		// Reconnecting request with an infinite delay. Later Unavailable values still do.
		connectivityInfoProvider.networkStateStream.distinctUntilChanged().dropWhile {
			it is NetworkState.Unavailable
		}.collect { state ->
			when (state) {
				is NetworkState.Available -> {
					LogDebug.d(TAG, "[NETWORK] Available, reconnecting application ${applicationId}")
					reconnectionStrategy.resetExponentialBackoff()
					// The backoff is reset first, so the delay computed here is the first step of
					// a fresh exponential sequence.
					reconnectWithDelay(null.backoffInterval(), replaceReconnectionRequest = true)
				}

				NetworkState.Unavailable -> {
					LogDebug.d(TAG, "[NETWORK] Unavailable, disconnecting application ${applicationId}")
					// An infinite delay keeps the reconnection job suspended in delay until a
					// later Available replaces this request.
					reconnectWithDelay(Duration.INFINITE, replaceReconnectionRequest = true)
				}
			}
		}
	}

	/**
	 * Monitors [SARSubscriptionState.Reconnecting] states and attempts the connection
	 * with the exponential backoff interval specified. If successful, this transitions
	 * directly to [SARSubscriptionState.Connected]. In the event of a failure, emits a
	 * [SARSubscriptionState.Reconnecting] with an updated backoff interval (calculated
	 * by the [reconnectionStrategy]).
	 */
	private suspend fun startReconnectionJob() {
		state.filterIsInstance<SARSubscriptionState.Reconnecting>()
			.onCompletion {
				LogDebug.d(TAG, "Reconnection job terminated for application $applicationId")
			}
			.collectLatest { reconnecting ->
				LogDebug.d(TAG, "[CXN] Attempting connection in ${reconnecting.backoffInterval}")
				// Delay by the given interval
				delay(reconnecting.backoffInterval)
				// Any thrown exception becomes a new Reconnecting state, which this same
				// collectLatest picks up again, so failed attempts loop with the chosen delay
				// until connected or cancelled.
				// The parent is the ioScope job, so cancelling ioScope also cancels every
				// connection job. As a SupervisorJob, a failing child does not cancel its
				// siblings or the scope.
				val connectionJob = SupervisorJob(parent = ioScope.coroutineContext[Job])
				mutableState.value = runCatching {
					val connectionInfo = reconnecting.connectionInfo
					val subscriptionInfo = reconnecting.subscriptionInfo
					val webSocketSession = createWebSocketSession(
						connectionInfo = connectionInfo,
						subscriptionInfo = subscriptionInfo,
						connectionJob = connectionJob,
					)
					LogDebug.d(TAG, "[CXN] Successfully created WebSocket session for application $applicationId")
					SARSubscriptionState.Connected(
						connectionInfo = connectionInfo,
						subscriptionInfo = subscriptionInfo,
						webSocketSession = webSocketSession,
						connectionJob = connectionJob,
					)
				}.fold(
					onSuccess = { it },
					onFailure = { e ->
						when (e) {
							// Socket failures related to stale connection instances
							is EOFException,
							is SocketTimeoutException,
							is HttpRequestTimeoutException,
							is ConnectTimeoutException -> {
								val retryDelay = reconnectionStrategy.getRetryInitialConnectionDelay()
								LogDebug.e(TAG, "[CXN] Failed to create WebSocket session for application ${applicationId}, retrying in $retryDelay", e.fillInStackTrace())
								reconnecting.copy(backoffInterval = retryDelay)
							}
							is CancellationException -> {
								LogDebug.d(TAG, "[CXN] Reconnection job cancelled for application $applicationId")
								// A cancelled attempt tears down its connection job and rethrows,
								// so the replacing request is handled by collectLatest.
								connectionJob.cancel()
								throw e
							}
							else -> {
								exceptionLogger.reportFatalException(
									throwable = e,
									description = "Failed to create WebSocket session for application ${applicationId}",
								)
								val nextRetryDelay = reconnectionStrategy.nextExponentialBackoffDelay()
								LogDebug.e(TAG, "[CXN] Failed to create WebSocket session for application ${applicationId}, retrying in $nextRetryDelay", e.fillInStackTrace())
								reconnecting.copy(backoffInterval = nextRetryDelay)
							}
						}
					}
				)
			}
	}

	/**
	 * Asynchronously creates a new WebSocket session using [realtimeHttpClient].
	 * The `realtimeHttpClient.wss(...)` call is launched within the [ioScope] overridden by [connectionJob] since that call
	 * establishes the connection and sets up the session's properties. The continuation belonging to this function
	 * ([deferred]) returns the new [DefaultClientWebSocketSession], and this function can be paused until [deferred] resumes.
	 */
	private suspend fun createWebSocketSession(
		connectionInfo: SARConnectionInfo,
		subscriptionInfo: SARSubscriptionInfo,
		connectionJob: CompletableJob,
	): DefaultClientWebSocketSession {
		val deferred = CompletableDeferred<DefaultClientWebSocketSession>()
		// Launching under connectionJob lets a later cancel of that job tear down the heartbeat,
		// outgoing and incoming coroutines together, without cancelling the whole ioScope.
		ioScope.launch(connectionJob) {
			runCatching {
				realtimeHttpClient.wss(
					host = connectionInfo.socketUrl,
					path = "/applicationSubscription/",
					request = {
						url {
							parameters.append("applicationId", subscriptionInfo.applicationId.value)
							// The AtomicLong's string form is its current value. It is read at
							// each connect, so a reconnect resumes from the last handled
							// transaction.
							parameters.append("applicationTransactionNumber", applicationTransactionNumber.toString())
						}
						header(
							HttpHeaders.SecWebSocketProtocol,
							encodeProxyRequestParameters(
								json = json,
								applicationId = subscriptionInfo.applicationId,
								applicationTransactionNumber = applicationTransactionNumber.get(),
								secretSocketId = connectionInfo.secretSocketId,
								userId = connectionInfo.userId,
								pageLoadId = pageLoadId,
								pagesContext = pagesContextState.value
							),
						)
					},
					block = {
						deferred.complete(this)
						launch { sendHeartbeats() }
						launch { sendOutgoingMessages() }
						listenToIncomingMessages()
					}
				)
			}.onFailure { deferred.completeExceptionally(it) }
		}
		// Suspends until the wss block hands over the session, or rethrows the connection failure.
		// The wss call itself keeps running inside connectionJob until the listener loop ends, so
		// it cannot simply be awaited.
		return deferred.await()
	}

	/**
	 * Continuously attempts to handle a data flow of incoming messages
	 * from this session. Exits upon cancellation ([CancellationException]).
	 */
	internal suspend fun DefaultClientWebSocketSession.listenToIncomingMessages() {
		while (true) {
			if (!isActive) {
				LogDebug.d(TAG, "[INCOMING] Cancelling incoming message handling for application $applicationId")
				break
			}
			try {
				val message: ParsedMessage = receiveDeserialized()
				LogDebug.d(TAG, "[INCOMING] Message: $message")
				handleParsedMessage(message)
			} catch (e: CancellationException) {
				LogDebug.e(TAG, "[INCOMING] handleIncomingMessages failed with exception: ${e.message}", e)
				LogDebug.d(TAG, "[INCOMING] Cancelling incoming message handling for application $applicationId")
				// Rethrown so the session's coroutine and connectionJob can finish cancelling.
				// Swallowing it here would keep the loop spinning.
				throw e
			} catch (e: EOFException) {
				LogDebug.e(TAG, "[INCOMING] handleIncomingMessages failed with exception: ${e.message}", e)
				// Socket failures related to stale connection instances
				reconnectWithDelay(null.backoffInterval())
			} catch (e: ClosedReceiveChannelException) {
				LogDebug.e(TAG, "[INCOMING] handleIncomingMessages failed with exception: ${e.message}", e)
				// Wait briefly for the session's close reason, which is null if it doesn't arrive in time
				val reason = withTimeoutOrNull(CloseReasonTimeout) { closeReason.await() }
				reconnectWithDelay(reason.backoffInterval())
			} catch (e: WebsocketDeserializeException) {
				LogDebug.e(TAG, "[INCOMING] handleIncomingMessages failed with exception: ${e.message}", e)
				// Only a Close frame carries a reason. Other frames give null, which leads to
				// exponential backoff.
				reconnectWithDelay((e.frame as? Frame.Close)?.readReason().backoffInterval())
			} catch (e: Throwable) {
				LogDebug.e(TAG, "[INCOMING] handleIncomingMessages failed with exception: ${e.message}", e)
				// TODO: as we discover known close reasons, classify them here
				exceptionLogger.reportFatalException(e, "[INCOMING]", true)
				reconnectWithDelay(null.backoffInterval())
			}
		}
	}

	private fun handleParsedMessage(message: ParsedMessage) {
		val parsedData = message.parsedData
		when {
			message.route == "/appChanges/" && parsedData != null -> {
				runCatching {
					json.decodeFromJsonElement<ApiPushPayload>(parsedData)
				}.onFailure { exception ->
					exceptionLogger.reportFatalException(
						exception,
						"Failed to decode ApiPushPayload for application $applicationId",
						true
					)
				}.onSuccess { payload ->
					val newApplicationTransactionNumber = applicationTransactionNumber.get() + 1L
					val transactionNumber = payload.perApplicationTransactionNumber.valueOrNull()
					// Only the exact next number is accepted. For example, with a stored value of
					// 41, only 42 is delivered, and the counter moves to 42. A duplicate 41, a gap
					// such as 43, or a missing number is reported and dropped, and the counter
					// stays put.
					if (transactionNumber == null || transactionNumber != newApplicationTransactionNumber) {
						exceptionLogger.reportNonFatalException(
							IllegalStateException(
								"Unexpected transaction number for application $applicationId: expected " +
										"$newApplicationTransactionNumber, got $transactionNumber"
							),
						)
					} else {
						// Incremented only after the check passes, so the value sent on the next
						// connect is the last transaction actually delivered to the delegate.
						applicationTransactionNumber.incrementAndGet()
						delegate.onReceiveApplicationMessage(
							pushPayload = payload,
							isRealTimeSupported = isRealtimeSupported
						)
					}
				}
			}

			else -> exceptionLogger.reportInfoMessage(
				"Unexpected SAR message with ${message.route}, isDataNull=${parsedData == null}",
			)
		}
	}

	/**
	 * The heartbeat coroutine should immediately send a heartbeat message when the job starts, send a new
	 * heartbeat message every [HeartbeatInterval], and terminate when canceled. Delays use the [timeMark]
	 * to ensure that we wait at least [HeartbeatInterval] before sending (in case the last sending action
	 * took a while). [sendSafely] omits failed sendings.
	 */
	internal suspend fun DefaultClientWebSocketSession.sendHeartbeats() {
		try {
			while (currentCoroutineContext().isActive) {
				LogDebug.d(TAG, "[HEARTBEAT] Sending for application $applicationId")
				val timeMark = TimeSource.Monotonic.markNow()
				sendSafely(ApiApplicationHeartbeatData())
				// The elapsed send time is subtracted, so a send taking 5s is followed by a 55s
				// wait. If the send took longer than the interval, the result is negative and
				// delay returns at once.
				val delayInterval = HeartbeatInterval - timeMark.elapsedNow()
				LogDebug.d(TAG, "[HEARTBEAT] Waiting $delayInterval before sending next heartbeat")
				delay(delayInterval)
			}
		} finally {
			LogDebug.d(TAG, "[HEARTBEAT] Cancelling heartbeats for application $applicationId")
		}
	}

	/**
	 * Performs the following updates upon receiving a change in the pages context,
	 * subscribed views or subscribed queries:
	 * - [ApiUpdateViewAndQuerySubscriptionsBody] (sendSafely with this session)
	 */
	internal suspend fun DefaultClientWebSocketSession.sendOutgoingMessages() {
		LogDebug.d(TAG, "[OUTGOING] Starting outgoing message handling for application $applicationId")
		// combine emits once all three states have a value, which is immediately since each starts
		// with one. That means every new session sends the current subscriptions right away, then
		// again on each change.
		combine(
			pagesContextState,
			subscribedViewIdsByTableIdState,
			subscribedQueriesState,
			transform = { pagesContext, subscribedViewIdsByTableId, subscribedQueries ->
				LogDebug.d(TAG, "[OUTGOING] Sending update for application $applicationId with " +
						"\n    subscribed views: $subscribedViewIdsByTableId" +
						"\n    subscribed queries: $subscribedQueries" +
						"\n    pages context: $pagesContext")
				sendSafely(
					ApiUpdateViewAndQuerySubscriptionsBody(
						subscribedViewIdsByTableId = subscribedViewIdsByTableId,
						pagesContext = pagesContext,
						subscribedQueries = subscribedQueries.toList(),
					)
				)
			}
		).onCompletion {
			LogDebug.d(TAG, "[OUTGOING] Outgoing message handling for application was cancelled $applicationId")
		}.collect()
	}


	/**
	 * Sends the given content through this session, logging and omitting any failures
	 * except [CancellationException]s, which are rethrown.
	 */
	private suspend inline fun <reified T: Any> DefaultClientWebSocketSession.sendSafely(
		value: T,
	) {
		try {
			sendSerialized(value)
		} catch (e: CancellationException) {
			// Cancellation must propagate so heartbeat and outgoing loops stop when the connection
			// job is cancelled.
			throw e
		} catch (e: EOFException) {
			// Socket failures related to stale connection instances, but we want to send via a
			// new socket in this scenario anyway so this type of exception can be logged if necessary.
			LogDebug.d(
				TAG,
				"[SEND] sendSerialized failed with non-critical exception: ${e.message}",
				e.fillInStackTrace()
			)
		} catch (e: Throwable) {
			// Other send failures are reported but not rethrown, so one bad send never ends the
			// heartbeat or outgoing loop.
			exceptionLogger.reportFatalException(e, "[SEND]", true)
		}
	}

	/**
	 * Uses several pieces of information to automatically resolve upon
	 * the appropriate Duration to tell the SAR client to clear/re-establish
	 * the connection with. Interval results translate into these outcomes:
	 * 1. [Duration.INFINITE]: The user should reload the application
	 * 2. [SARReconnectionStrategy.getRetryInitialConnectionDelay]: Attempt a cooldown
	 *    and try to connect again
	 * 3. [SARReconnectionStrategy.nextExponentialBackoffDelay]: Attempting to reconnect (as we
	 *    do in many other error cases) with an exponential backoff via [SARReconnectionStrategy]
	 */
	private fun CloseReason?.backoffInterval(): Duration {
		val closeReason = this
		return when {
			closeReason == null -> {
				LogDebug.e(TAG, "[CLOSE] Close reason is null for application $applicationId")
				reconnectionStrategy.nextExponentialBackoffDelay()
			}

			// Close reasons are matched by exact message text. A reason in neither set falls to
			// exponential backoff.
			closeReason.message in TryLaterCloseReasons -> {
				LogDebug.d(TAG, "[CLOSE] Connection closed with reason '${closeReason.message}', retrying later for application $applicationId")
				reconnectionStrategy.getRetryInitialConnectionDelay()
			}

			closeReason.message in HyperbaseReloadCloseReasons -> {
				LogDebug.d(TAG, "[CLOSE] Connection closed with reason '${closeReason.message}', reloading application $applicationId")
				// An infinite delay parks the reconnection job, so there are no further attempts
				// until connectivity returns Available and replaces the request.
				Duration.INFINITE
			}

			else -> {
				LogDebug.e(TAG, "[CLOSE] Connection closed with reason '${closeReason.message}' for application $applicationId")
				reconnectionStrategy.nextExponentialBackoffDelay()
			}
		}
	}

	/**
	 * Launches a [Job] that moves [mutableState] to [SARSubscriptionState.Reconnecting]
	 * with the given [delay], depending on the current state.
	 */
	private fun reconnectWithDelay(
		delay: Duration,
		replaceReconnectionRequest: Boolean = false,
	): Job {
		return ioScope.launch {
			// update may run this lambda more than once under contention, so the close and cancel
			// calls in Connected can repeat.
			mutableState.update { currentState ->
				when (currentState) {
					is SARSubscriptionState.DisconnectedPermanently -> {
						LogDebug.d(TAG, "[RECONNECT] Already disconnected permanently for application $applicationId")
						currentState
					}
					is SARSubscriptionState.Reconnecting -> {
						// Without replacement, a pending delay is kept as it is. Network changes
						// pass true so they can override an earlier delay, including an infinite
						// one.
						if (replaceReconnectionRequest) {
							LogDebug.d(TAG, "[RECONNECT] Replacing reconnection request for application $applicationId")
							currentState.copy(backoffInterval = delay)
						}else {
							LogDebug.d(TAG, "[RECONNECT] Skipping, already reconnecting for application $applicationId")
							currentState
						}
					}
					is SARSubscriptionState.Connected -> {
						LogDebug.d(TAG, "[RECONNECT] Disconnecting and retrying for application $applicationId after $delay")
						currentState.webSocketSession.close()
						currentState.connectionJob.cancel()
						SARSubscriptionState.Reconnecting(
							connectionInfo = currentState.connectionInfo,
							subscriptionInfo = currentState.subscriptionInfo,
							backoffInterval = delay,
						)
					}
				}
			}
		}
	}

	/**
	 * Closes the current connection session (if available) via [close]:
	 * - **[DisconnectedPermanently][SARSubscriptionState.DisconnectedPermanently]:** No effect
	 * - **[Reconnecting][SARSubscriptionState.Reconnecting]:** Reconnection request
	 * is replaced with [SARSubscriptionState.DisconnectedPermanently]
	 * - **[Connected][SARSubscriptionState.Connected]:** The websocket session is closed and canceled
	 * and the state becomes [DisconnectedPermanently][SARSubscriptionState.DisconnectedPermanently]
	 *
	 * This also cancels all jobs within this subscription with [ioScope.cancel]. This cancels
	 * the constructor's connectivity monitor and reconnection job
	 */
	suspend fun closeSocketAndDoNotAttemptReconnectAndInvalidateTimers() {
		LogDebug.d(TAG, "Closing socket and invalidating timers for application $applicationId")
		mutableState.update { currentState ->
			when (currentState) {
				is SARSubscriptionState.DisconnectedPermanently -> SARSubscriptionState.DisconnectedPermanently
				is SARSubscriptionState.Reconnecting -> {
					// The reconnection job is cancelled here together with the scope, so a pending
					// delay never reaches a connection attempt.
					ioScope.cancel()
					SARSubscriptionState.DisconnectedPermanently
				}
				is SARSubscriptionState.Connected -> {
					currentState.webSocketSession.close()
					currentState.connectionJob.cancel()
					currentState.webSocketSession.cancel()
					ioScope.cancel()
					SARSubscriptionState.DisconnectedPermanently
				}
			}
		}
	}

	companion object {
		private const val TAG = "SARv2"

		private val CloseReasonTimeout = 5.seconds
		/** The interval that this client should send [ApiApplicationHeartbeatData] messages with. */
		private val HeartbeatInterval = 60.seconds

		/** The reason assigned if the user should try again later but reconnect automatically when encountered. */
		private val TryLaterCloseReasons = setOf("tryLater", "shutdown")

		/**
		 * Reasons for which this app should tell the user to reload the app and stop the
		 * reconnection job.
		 */
		private val HyperbaseReloadCloseReasons = setOf(
			"authorization",
			"forceRefresh",
			"invalidRequest1",
			"invalidRequest2",
			"invalidRequest3",
			"invalidRequest4",
			"invalidRequest5",
			"unexpectedRequest",
			"webSocketProxyInvalidRequest1",
			"webSocketProxyInvalidRequest2",
			"webSocketProxyInvalidRequest3",
			"webSocketProxyInvalidRequest4",
			"webSocketProxyInvalidRequest6",
			"notEnoughHistory",
			"queueLimit",
			"disableHistoryCheckpoint",
			"notEnoughCellBackfillHistory",
			"unexpectedDuplicateSecretSocketId",
			"cellBackfillHistoryWrongViewSubscriptions",
			"cellBackfillFirehoseWrongViewSubscriptions",
			"recoveryDisabledInPermissionsContext"
		)

		/**
		 * Stringifies the [ApiSingleRealtimeApplicationInitialProxyRequest] given the arguments
		 * to encode a parameterizable header for websocket connections.
		 */
		private fun encodeProxyRequestParameters(
			json: Json,
			applicationId: ApplicationId,
			applicationTransactionNumber: Long,
			secretSocketId: String,
			userId: String,
			pageLoadId: String,
			pagesContext: ApiPagesContext?,
		): String {
			// Dashes are removed, giving 32 hex characters. A new UUID is generated for each
			// connection attempt.
			val connectionUuid = UUID.randomUUID().toString()
				.replace("-", "")
			LogDebug.d(TAG, "connectionUuid $connectionUuid")
			val request = ApiSingleRealtimeApplicationInitialProxyRequest(
				applicationId = applicationId,
				applicationTransactionNumber = applicationTransactionNumber,
				connectionGuid = connectionUuid,
				secretSocketId = secretSocketId,
				userId = userId,
				pageLoadId = pageLoadId,
				pagesContext = pagesContext,
			)
			// Base64 padding is stripped, likely because '=' is not allowed in a WebSocket
			// subprotocol token.
			return json.encodeToString(request)
				.encodeBase64()
				.replace(Regex("[=]+$"), "")
		}
	}

	@AssistedFactory
	interface Factory {

		fun create(
			@Assisted("connectionInfo") connectionInfo: SARConnectionInfo,
			@Assisted("subscriptionInfo") subscriptionInfo: SARSubscriptionInfo,
		): SARSubscription
	}
}
