/*
 * Beacon event with a fixed name and an origin string, emitted as one map entry keyed "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibStandaloneFormsHomeOpenBeaconEvent(
  val origin: String,
): BeaconEventProperties {
  override val canonicalEventName = "uib.standaloneFormsHome.open"

  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
  )
}
