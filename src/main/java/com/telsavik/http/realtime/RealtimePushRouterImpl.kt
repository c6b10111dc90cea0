/*
 * Routes a user's realtime traffic between a legacy socket session and one of two per-application
 * realtime backends. The ANDROID_SAR_V2 user feature flag picks the backend: the subscription
 * manager when it is on, a single-application client when it is off. connect opens the legacy
 * socket only when allowed, then sets up whichever backend the flag selects, and each later
 * subscribe, update or unsubscribe call checks the flag again and forwards to that backend.
 * Messages from the socket and from the application clients are handed to one single-parallelism
 * dispatcher, so their handlers reach the events delegate without running in parallel.
 */
package com.telsavik.http.realtime

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.models.realtime.ApiPushPayload
import com.telsavik.http.models.realtime.ApiSkippedPushPayload
import com.telsavik.http.models.realtime.request.NotificationMessage
import com.telsavik.http.realtime.sar.SARSubscriptionManager
import com.telsavik.http.realtime.sar.SingleApplicationRealtimeClient
import com.telsavik.http.realtime.sar.SingleApplicationRealtimeClientDelegate
import com.telsavik.http.realtime.sar.SingleApplicationRealtimeClientFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * One instance per injection graph, so the socket, client and message queue below are shared by
 * every caller.
 */
@Singleton
internal class RealtimePushRouterImpl @Inject constructor(
    private val singleApplicationRealtimeClientFactory: SingleApplicationRealtimeClientFactory,
    private val sarSubscriptionManager: SARSubscriptionManager,
    private val clientSocketSessionFactory: ClientSocketSessionFactory,
    private val exceptionLogger: ExceptionLogger,
    private val json: Json,
    private val realtimeEventsDelegate: RealtimeEventsDelegate,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    @DefaultDispatcher
    private val defaultDispatcher: CoroutineDispatcher,
): RealtimePushRouter, ClientSocketSessionDelegate, SingleApplicationRealtimeClientDelegate {
    /**
     * Set only by connect when the flag is off and cleared by disconnect; while it is null, every
     * ?. call on it does nothing.
     */
    private var singleApplicationRealtimeClient: SingleApplicationRealtimeClient? = null
    /**
     * Non-null only after connect ran with canConnectLegacyRealtime true.
     */
    private var socketSession: ClientSocketSession? = null
    /**
     * A view of the default dispatcher that runs at most one task at a time while still using the
     * shared default threads.
     */
    private val serialMessageQueueDispatcher = defaultDispatcher.limitedParallelism(1)
    /**
     * Lets the socket and application callbacks launch handlers and return at once instead of
     * blocking their caller.
     */
    private val serialMessageQueueScope = CoroutineScope(serialMessageQueueDispatcher)

    override fun connect(socketServerBaseUrl: String, secretSocketId: String, userId: String, canConnectLegacyRealtime: Boolean) {
        if (canConnectLegacyRealtime) {
            socketSession = clientSocketSessionFactory.create(
                socketServerBaseUrl = socketServerBaseUrl,
                secretSocketId = secretSocketId
            )
            // Opened only after the session is stored, so a later disconnect can reach and close
            // it.
            socketSession?.openSocket()
        }

        // The manager gets canConnectLegacyRealtime too, so it knows whether the legacy socket was
        // opened.
        if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SAR_V2)) {
            sarSubscriptionManager.connect(
                socketServerBaseUrl = socketServerBaseUrl,
                secretSocketId = secretSocketId,
                userId = userId,
                canConnectLegacyRealtime = canConnectLegacyRealtime
            )
        } else {
            // The client is stored so that later subscribe calls made with the flag off have a
            // target.
            singleApplicationRealtimeClient =
                singleApplicationRealtimeClientFactory.create(secretSocketId = secretSocketId, userId = userId, socketServerBaseUrl = socketServerBaseUrl)
        }
    }

    /**
     * Tears down both backends whatever the flag says now, since either one may have been set up
     * by an earlier connect. A second call is harmless because the nullable fields are already
     * null.
     */
    override fun disconnect() {
        sarSubscriptionManager.disconnect()
        singleApplicationRealtimeClient?.unsubscribeFromAllApplications()
        singleApplicationRealtimeClient = null
        // Reconnects and timers are stopped so the socket does not reopen after the router has let
        // it go.
        socketSession?.closeSocketAndDoNotAttemptReconnectAndInvalidateTimers()
        socketSession = null
    }

    /**
     * The route decides the handling, and each message is processed later on the serial queue
     * rather than on the caller's thread.
     */
    override fun onReceiveMessage(route: String, parsedData: JsonElement?, pushTransactionNumber: Long?) {
        serialMessageQueueScope.launch {
            when (route) {
                "/changes/" -> {
                    // A changes push without data is logged as info and dropped rather than
                    // treated as an error.
                    if (parsedData == null) {
                        exceptionLogger.reportInfoMessage("No parsedData received in legacy Realtime route $route")
                        return@launch
                    }
                    processChangesPayload(parsedData)
                }
                "/notification/", "/unseenNotificationCount/" -> {
                    // checkNotNull throws IllegalStateException on null data; that and any
                    // decoding failure are caught here and reported as non-fatal, so a bad
                    // notification payload never stops the queue.
                    try {
                        val data = checkNotNull(parsedData) { "Realtime parsed data was null" }
                        realtimeEventsDelegate.updateNotificationCount(
                            json.decodeFromJsonElement<NotificationMessage>(data).unseenCount
                        )
                    } catch (e: Exception) {
                        exceptionLogger.reportNonFatalException(
                            e, "Unexpected Realtime payload $parsedData for route $route", true
                        )
                    }
                }
                "/logout/" -> realtimeEventsDelegate.logout()
                "/emailVerified/" -> realtimeEventsDelegate.requestReloadSession()
                else -> {
                    // Unknown routes are only logged and otherwise ignored.
                    exceptionLogger.reportInfoMessage("Ignoring realtime push route $route")
                }
            }
        }
    }

    /**
     * Tries the full payload first. If ApiPushPayload lacks a required field, the data is decoded
     * again as ApiSkippedPushPayload: skipped true is only debug-logged, while skipped false or a
     * second decoding failure is reported as a fatal exception.
     */
    private suspend fun processChangesPayload(parsedData: JsonElement) {
        try {
            val previewValue = json.decodeFromJsonElement<ApiPushPayload>(parsedData)
            realtimeEventsDelegate.onNonApplicationChange(previewValue)
        } catch (e: MissingFieldException) {
            // A payload with missing fields may be a skipped transaction
            try {
                // This catch must come before the SerializationException one below, because
                // MissingFieldException is a subclass of it.
                val skippedPayload = json.decodeFromJsonElement<ApiSkippedPushPayload>(parsedData)
                if (skippedPayload.skipped) {
                    LogDebug.d(TAG, "Skipped transaction ${skippedPayload.perApplicationTransactionNumber.valueOrNull()}")
                } else {
                    reportCannotDeserializePushPayload(e)
                }
            } catch (ignored: SerializationException) {
                // The first MissingFieldException is reported, not the failure from the fallback
                // decode.
                reportCannotDeserializePushPayload(e)
            }
        } catch (e: SerializationException) {
            // Other serialization errors are reported the same way; exceptions thrown by the
            // delegate are not caught here.
            reportCannotDeserializePushPayload(e)
        }
    }

    private fun reportCannotDeserializePushPayload(e: SerializationException) {
        exceptionLogger.reportFatalException(e, "Could not deserialize Realtime push payload", true)
    }

    /**
     * Both backends and the socket are torn down before the reload is requested.
     */
    override fun onSocketSessionNoLongerValid() {
        disconnect()
        realtimeEventsDelegate.requestReloadSession()
    }

    /**
     * Before connect, or after disconnect with the flag off, the client is null and this call does
     * nothing.
     */
    override fun subscribe(applicationId: ApplicationId, applicationTransactionNumber: Long, isRealTimeSupported: Boolean) {
        if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SAR_V2)) {
            sarSubscriptionManager.subscribe(applicationId, applicationTransactionNumber, isRealTimeSupported)
        } else {
            singleApplicationRealtimeClient?.subscribe(applicationId, applicationTransactionNumber, isRealTimeSupported)
        }
    }

    /**
     * True if either backend holds the subscription, so it still answers correctly if the flag
     * changed after subscribing.
     */
    override fun isSubscribedToApplication(applicationId: ApplicationId): Boolean {
        return sarSubscriptionManager.isSubscribedToApplication(applicationId)
            || singleApplicationRealtimeClient?.isSubscribedToApplication(applicationId) == true
    }

    /**
     * Same routing as the other subscribe overload, with the pages context passed on to the
     * selected backend.
     */
    override fun subscribe(
        applicationId: ApplicationId,
        applicationTransactionNumber: Long,
        pagesContext: ApiPagesContext,
        isRealTimeSupported: Boolean
    ) {
        if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SAR_V2)) {
            sarSubscriptionManager.subscribe(applicationId, applicationTransactionNumber, pagesContext, isRealTimeSupported)
        } else {
            singleApplicationRealtimeClient?.subscribe(applicationId, applicationTransactionNumber, pagesContext, isRealTimeSupported)
        }
    }

    /**
     * Replaces the view ids per table for one application on whichever backend the flag selects.
     */
    override fun updateSubscribedViewIdsByTableId(
        applicationId: ApplicationId,
        subscribedViewIdsByTableId: Map<TableId, Set<ViewId>>
    ) {
        if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SAR_V2)) {
            sarSubscriptionManager.updateSubscribedViewIdsByTableId(applicationId, subscribedViewIdsByTableId)
        } else {
            singleApplicationRealtimeClient?.updateSubscribedViewIdsByTableId(applicationId, subscribedViewIdsByTableId)
        }
    }

    /**
     * Passes the whole query set to the selected backend.
     */
    override fun setSubscribedQueries(queries: Set<ApiQuery>) {
        if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SAR_V2)) {
            sarSubscriptionManager.setSubscribedQueries(queries)
        } else {
            singleApplicationRealtimeClient?.setSubscribedQueries(queries)
        }
    }

    /**
     * Only the backend the flag currently selects is asked to unsubscribe.
     */
    override fun unsubscribe(applicationId: ApplicationId) {
        if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_SAR_V2)) {
            sarSubscriptionManager.unsubscribe(applicationId)
        } else {
            singleApplicationRealtimeClient?.unsubscribe(applicationId)
        }
    }

    /**
     * Calls both backends, like disconnect, but keeps the connections and the socket open.
     */
    override fun unsubscribeFromAllApplications() {
        sarSubscriptionManager.unsubscribeFromAllApplications()
        singleApplicationRealtimeClient?.unsubscribeFromAllApplications()
    }

    /**
     * Uses the same serial queue as socket messages, so application and legacy changes never run
     * in parallel.
     */
    override fun onReceiveApplicationMessage(pushPayload: ApiPushPayload, isRealTimeSupported: Boolean) {
        serialMessageQueueScope.launch {
            realtimeEventsDelegate.onApplicationChanges(pushPayload, isRealTimeSupported)
        }
    }

    /**
     * Unlike onSocketSessionNoLongerValid, this drops only the subscriptions and keeps the
     * connections before asking for a reload.
     */
    override fun triggerReload() {
        unsubscribeFromAllApplications()
        realtimeEventsDelegate.requestReloadSession()
    }

    companion object {
        /**
         * Log tag for the debug message about skipped transactions.
         */
        private const val TAG = "RealtimePushRouter"
    }
}
