/*
 * Serializable application id and timestamp string, each defaulting to empty when absent from
 * decoded input.
 */
package com.telsavik.http.models.homescreen.recents

import kotlinx.serialization.Serializable

@Serializable
data class ApiRecentlyViewedApplicationIdAndTimestamp(
    val timestamp: String = "",
    val applicationId: String = "",
)
