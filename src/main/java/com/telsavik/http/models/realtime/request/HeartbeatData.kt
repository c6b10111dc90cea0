/*
 * Serializable heartbeat payload holding the last received transaction number, string-keyed
 * subscriptions, a request id, and a route with a fixed default.
 */
package com.telsavik.http.models.realtime.request

import kotlinx.serialization.Serializable

@Serializable
data class HeartbeatData(
    val lastTransactionNumberReceivedByClient: Long,
    val subscriptions: Map<String, ApplicationSubscription>,
    val requestId: String,
    val route: String = "/clientToServerHeartbeatV2/",
)
