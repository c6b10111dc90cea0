/*
 * Defines the entrypoint upsell event, which passes its single surface value to toMap without
 * checking it, even when empty.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiAppSetupEntrypointUpsellBeaconEvent(
  val surface: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.entrypoint.upsell"

  override fun toMap(): Map<String, Any?> = mapOf(
    "surface" to surface,
  )
}
