/*
 * Keeps realtime subscriptions for each application over a connection to the SAR server, and
 * rebuilds them whenever the connection info changes. Public calls only push values into three
 * flows: connection info into a StateFlow, subscription requests and actions into two buffered
 * SharedFlows. One eager collector on the IO scope turns these into a map of live subscriptions.
 * Subscription requests and actions are consumed only while connection info is non-null. Switching
 * or clearing the connection cancels the previous collection, and its completion closes every
 * subscription it held.
 */
package com.telsavik.http.realtime.sar

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.dependencytools.qualifiers.BuildFlavor
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQuery
import com.telsavik.http.realtime.RealtimePushRouter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 *  Manages one or multiple socket connections to the SAR server.
 *  One connection per applicationId.
 */
@Singleton
class SARSubscriptionManager @Inject constructor(
    private val sarSubscriptionFactory: SARSubscriptionFactory,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    @BuildFlavor private val buildFlavor: String,
    private val serverUrl: String,
) : RealtimePushRouter {

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope that hosts the
     * eagerly shared subscription state.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Null means disconnected; any new value restarts the subscription pipeline through
     * transformLatest.
     */
    private val connectionInfoState: MutableStateFlow<SARConnectionInfo?> = MutableStateFlow(null)

    private val pendingSubscriptionActions: MutableSharedFlow<SubscriptionAction> = MutableSharedFlow(
        extraBufferCapacity = PENDING_SUBSCRIPTION_ACTIONS_BUFFER_CAPACITY,
    )

    /**
     * Has no replay, so a request emitted while no connection is active reaches no collector and
     * is lost.
     */
    private val pendingSubscriptions: MutableSharedFlow<SARSubscriptionInfo> = MutableSharedFlow(
        extraBufferCapacity = PENDING_SUBSCRIPTIONS_BUFFER_CAPACITY,
    )

    // Subscriptions are rebuilt for every connection and all closed once that connection's flow completes.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val subscriptionsByApplicationIdState: StateFlow<Map<ApplicationId, SARSubscription>> = flow {
        // Declared outside transformLatest, so one map instance lives across connections;
        // onCompletion empties it before the next connection begins.
        val subscriptionsByApplicationId = mutableMapOf<ApplicationId, SARSubscription>()
        emitAll(
            connectionInfoState.transformLatest { connectionInfo ->
                if (connectionInfo != null) {
                    emitAll(
                        merge(pendingSubscriptions.map { pendingSubscription ->
                            val subscription = subscriptionsByApplicationId[pendingSubscription.applicationId]

                            // The first request for an application opens a subscription with the
                            // current connection info. A repeat request only refreshes the pages
                            // context and realtime flag, and its initial transaction number goes
                            // unused.
                            if (subscription == null) {
                                subscriptionsByApplicationId[pendingSubscription.applicationId] = sarSubscriptionFactory.create(
                                    connectionInfo = connectionInfo,
                                    subscriptionInfo = pendingSubscription,
                                )
                            } else {
                                subscription.setPagesContext(pendingSubscription.pagesContext)
                                subscription.setRealtimeSupported(pendingSubscription.isRealTimeSupported)
                            }

                            subscriptionsByApplicationId
                        },
                        // Actions are collected alongside subscriptions for the whole
                        // connection; actions emitted while no connection exists are dropped
                        // because no collector is listening.
                        pendingSubscriptionActions.map { action ->
                            when (action) {
                                is SubscriptionAction.SetSubscribedQueries -> {
                                    // Applies only to subscriptions present right now; create is
                                    // passed only the connection and subscription info, not these
                                    // queries.
                                    subscriptionsByApplicationId.values.forEach { subscription ->
                                        subscription.setSubscribedQueries(action.queries)
                                    }
                                }

                                is SubscriptionAction.Unsubscribe -> subscriptionsByApplicationId.remove(action.applicationId)?.closeSocketAndDoNotAttemptReconnectAndInvalidateTimers()


                                // Goes through the shared helper so sockets are closed exactly as
                                // on connection teardown.
                                SubscriptionAction.UnsubscribeFromAllApplications -> {
                                    closeAllSubscriptions(subscriptionsByApplicationId = subscriptionsByApplicationId)
                                }

                                is SubscriptionAction.UpdateSubscribedViewIdsByTableId -> {
                                    // An unknown application id is a no-op here.
                                    subscriptionsByApplicationId[action.applicationId]?.setSubscribedViewIdsByTableId(
                                        action.subscribedViewIdsByTableId)
                                }
                            }
                        }.map { subscriptionsByApplicationId }
                        ).onCompletion { closeAllSubscriptions(subscriptionsByApplicationId) }
                    )
                } else {
                    // With no connection nothing is emitted, so the state keeps its last value
                    // until a connection emits again.
                    emitAll(emptyFlow<Map<ApplicationId, SARSubscription>>())
                }
            })
    }.stateIn(ioScope, SharingStarted.Eagerly, emptyMap())


    /**
     * Copies the keys to a list first, so entries can be removed from the map while iterating
     * without a concurrent modification error. Each removed subscription is then closed without
     * reconnecting. An empty map does nothing.
     */
    private suspend fun closeAllSubscriptions(
        subscriptionsByApplicationId: MutableMap<ApplicationId, SARSubscription>
    ) =
        subscriptionsByApplicationId.keys.toList().iterator().let { subscriptionsAsIterable ->
            while (subscriptionsAsIterable.hasNext()) subscriptionsByApplicationId.remove(subscriptionsAsIterable.next())
                ?.closeSocketAndDoNotAttemptReconnectAndInvalidateTimers()
        }

    /**
     * socketServerBaseUrl is not read here; the socket URL comes from the build flavor and
     * serverUrl instead.
     */
    override fun connect(
        socketServerBaseUrl: String,
        secretSocketId: String,
        userId: String,
        canConnectLegacyRealtime: Boolean,
    ) {
        // StateFlow ignores a value equal to the current one, so repeating identical connection
        // info does not rebuild subscriptions.
        connectionInfoState.value = SARConnectionInfo(
            socketUrl = getSocketUrlBasedOnFlavor(),
            secretSocketId = secretSocketId,
            userId = userId,
            canConnectLegacyRealtime = canConnectLegacyRealtime,
        )
    }

    /**
     * Setting null cancels the active inner flow, so its onCompletion closes all subscriptions.
     */
    override fun disconnect() {
        connectionInfoState.value = null
    }

    override fun subscribe(applicationId: ApplicationId, applicationTransactionNumber: Long, isRealTimeSupported: Boolean) {
        // tryEmit does not suspend; with a collector and all 64 buffer slots full, it returns
        // false and the request is not delivered.
        pendingSubscriptions.tryEmit(
            value = SARSubscriptionInfo(
                applicationId = applicationId,
                initialApplicationTransactionNumber = applicationTransactionNumber,
                pagesContext = null,
                isRealTimeSupported = isRealTimeSupported,
            ),
        )
    }

    /**
     * Same as the overload above, but carries a pages context that an existing subscription also
     * adopts.
     */
    override fun subscribe(
        applicationId: ApplicationId,
        applicationTransactionNumber: Long,
        pagesContext: ApiPagesContext,
        isRealTimeSupported: Boolean,
    ) {
        pendingSubscriptions.tryEmit(
            value = SARSubscriptionInfo(
                applicationId = applicationId,
                initialApplicationTransactionNumber = applicationTransactionNumber,
                pagesContext = pagesContext,
                isRealTimeSupported = isRealTimeSupported,
            ),
        )
    }

    /**
     * Delivered only to the matching application's subscription while a connection is active.
     */
    override fun updateSubscribedViewIdsByTableId(
        applicationId: ApplicationId,
        subscribedViewIdsByTableId: Map<TableId, Set<ViewId>>,
    ) {
        pendingSubscriptionActions.tryEmit(
            value = SubscriptionAction.UpdateSubscribedViewIdsByTableId(
                applicationId = applicationId,
                subscribedViewIdsByTableId = subscribedViewIdsByTableId,
            ),
        )
    }

    /**
     * Replaces the query set on every current subscription at once.
     */
    override fun setSubscribedQueries(queries: Set<ApiQuery>) {
        pendingSubscriptionActions.tryEmit(
            value = SubscriptionAction.SetSubscribedQueries(queries = queries),
        )
    }

    /**
     * Removing the entry also makes isSubscribedToApplication false once the state updates.
     */
    override fun unsubscribe(applicationId: ApplicationId) {
        pendingSubscriptionActions.tryEmit(
            value = SubscriptionAction.Unsubscribe(
                applicationId = applicationId,
            ),
        )
    }

    override fun unsubscribeFromAllApplications() {
        pendingSubscriptionActions.tryEmit(
            value = SubscriptionAction.UnsubscribeFromAllApplications,
        )
    }

    /**
     * Reads the shared state rather than the pending flows, so a request still in the buffer is
     * not yet reported as subscribed.
     */
    override fun isSubscribedToApplication(applicationId: ApplicationId): Boolean {
        return subscriptionsByApplicationIdState.value.containsKey(applicationId)
    }

    private fun getSocketUrlBasedOnFlavor(): String {
        val serverBaseUrlWithoutHttps = serverUrl.replace("https://", "")

        return when (buildFlavor) {
            "production" -> "api2.".plus(serverBaseUrlWithoutHttps)

            else -> when (buildFlavor) {
                "staging" -> "api2-".plus(serverBaseUrlWithoutHttps)
                else -> serverBaseUrlWithoutHttps
            }
        }
    }

    /**
     * Both capacities are extra buffer slots on replay-free SharedFlows, so they hold values only
     * while a collector is active.
     */
    companion object {
        private const val PENDING_SUBSCRIPTIONS_BUFFER_CAPACITY = 64

        private const val PENDING_SUBSCRIPTION_ACTIONS_BUFFER_CAPACITY = 64
    }
}
