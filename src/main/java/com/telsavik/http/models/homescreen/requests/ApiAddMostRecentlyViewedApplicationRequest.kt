/*
 * Serializable request body carrying one application id, which has no default and so must be
 * present when decoding.
 */
package com.telsavik.http.models.homescreen.requests

import kotlinx.serialization.Serializable

@Serializable
data class ApiAddMostRecentlyViewedApplicationRequest(
    val applicationId: String,
)
