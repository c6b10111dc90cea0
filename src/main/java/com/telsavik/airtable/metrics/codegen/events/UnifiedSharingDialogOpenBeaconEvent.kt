/*
 * Beacon event with a fixed name and a mode string, emitted as a single map entry keyed "mode".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UnifiedSharingDialogOpenBeaconEvent(
  val mode: String,
): BeaconEventProperties {
  override val canonicalEventName = "unifiedSharingDialog.open"

  override fun toMap(): Map<String, Any?> = mapOf(
    "mode" to mode,
  )
}
