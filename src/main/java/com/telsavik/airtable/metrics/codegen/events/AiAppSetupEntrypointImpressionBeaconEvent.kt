/*
 * Defines the entrypoint impression event; two instances with the same surface compare equal
 * because canonicalEventName sits outside the data-class constructor.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiAppSetupEntrypointImpressionBeaconEvent(
  val surface: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.entrypoint.impression"

  override fun toMap(): Map<String, Any?> = mapOf(
    "surface" to surface,
  )
}
