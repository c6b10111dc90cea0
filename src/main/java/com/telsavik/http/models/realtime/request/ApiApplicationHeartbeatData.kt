/*
 * Serializable heartbeat payload whose route defaults to the application heartbeat path.
 */
package com.telsavik.http.models.realtime.request

import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationHeartbeatData(
    val route: String = "/applicationHeartbeat/",
)
