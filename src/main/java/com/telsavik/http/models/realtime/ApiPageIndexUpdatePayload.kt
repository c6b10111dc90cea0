/*
 * Serializable payload with one required index string; decoding fails if it is missing.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageIndexUpdatePayload(
  val index: String,
)
