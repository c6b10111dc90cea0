/*
 * Serializable body of a beacon log request, carrying its events as one list.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data class BeaconLogRequestBody(
    val events: List<BeaconEventPayload>,
)
