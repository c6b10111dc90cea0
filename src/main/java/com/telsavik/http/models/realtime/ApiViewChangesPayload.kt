/*
 * Serializable realtime change payload for a view; omitted fields decode as destroyed=false and
 * null created/updated.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
public data class ApiViewChangesPayload(
  val destroyed: Boolean = false,
  val created: ApiViewCreatedPayload? = null,
  val updated: ApiViewUpdates? = null,
)
