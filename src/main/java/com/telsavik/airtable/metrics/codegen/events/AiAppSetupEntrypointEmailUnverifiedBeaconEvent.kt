/*
 * Defines the entrypoint event for an unverified email, shaped like the other entrypoint events
 * with a single surface field and map entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiAppSetupEntrypointEmailUnverifiedBeaconEvent(
  val surface: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.entrypoint.emailUnverified"

  override fun toMap(): Map<String, Any?> = mapOf(
    "surface" to surface,
  )
}
