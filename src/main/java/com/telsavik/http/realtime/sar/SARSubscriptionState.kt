/*
 * Sealed hierarchy of subscription states, so a when over it must cover all three: a data-free
 * permanent disconnect, reconnecting with a backoff interval, and connected with a live WebSocket
 * session and its job.
 */
package com.telsavik.http.realtime.sar

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import kotlin.time.Duration
import kotlinx.coroutines.CompletableJob

sealed class SARSubscriptionState {

    object DisconnectedPermanently : SARSubscriptionState()

    data class Reconnecting(
        val connectionInfo: SARConnectionInfo,
        val subscriptionInfo: SARSubscriptionInfo,
        val backoffInterval: Duration
    ) : SARSubscriptionState()

    data class Connected(
        val connectionInfo: SARConnectionInfo,
        val subscriptionInfo: SARSubscriptionInfo,
        val webSocketSession: DefaultClientWebSocketSession,
        val connectionJob: CompletableJob
    ) : SARSubscriptionState()
}
