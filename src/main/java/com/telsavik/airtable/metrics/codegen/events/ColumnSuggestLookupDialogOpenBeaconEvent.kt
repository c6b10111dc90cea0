/*
 * Records the suggest-lookup dialog opening as a beacon event whose only property is the origin
 * string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnSuggestLookupDialogOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.suggestLookupDialog.open"

  override fun toMap(): Map<String, Any?> = mapOf(
      "origin" to origin,
  )
}
