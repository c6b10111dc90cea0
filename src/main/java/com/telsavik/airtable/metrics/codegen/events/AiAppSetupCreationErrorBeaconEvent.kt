/*
 * Describes the app-setup creation error event, with three required strings and two nullable ones
 * that toMap turns into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationErrorBeaconEvent(
  val errorType: String,
  val promptCorrelationId: String,
  val rootSessionId: String,
  val origin: String?,
  val entrypointSurface: String?,
) : BeaconEventProperties {
  /**
   * Only these two can be dropped, because errorType, promptCorrelationId and rootSessionId are
   * non-null types and always appear in the map.
   */
  override val optionalFields: List<String> = listOf("origin", "entrypointSurface")

  override val canonicalEventName: String = "ai.appSetup.creation.error"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "errorType" to errorType,
      "promptCorrelationId" to promptCorrelationId,
      "rootSessionId" to rootSessionId,
      "origin" to origin,
      "entrypointSurface" to entrypointSurface,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
