/*
 * Beacon event with a fixed canonical name and one origin string, reported as a single-entry
 * property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibStandaloneFormCreateFromInBasePopoverBeaconEvent(
  val origin: String,
): BeaconEventProperties {
  override val canonicalEventName = "uib.standaloneForm.createFromInBasePopover"

  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
  )
}
