/*
 * Defines the entrypoint click event, whose only field, surface, toMap puts under the key
 * "surface".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiAppSetupEntrypointClickBeaconEvent(
  val surface: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.appSetup.entrypoint.click"

  override fun toMap(): Map<String, Any?> = mapOf(
    "surface" to surface,
  )
}
