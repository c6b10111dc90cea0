/*
 * Records the suggest-lookup dialog closing as a beacon event whose only property is the origin
 * string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnSuggestLookupDialogCloseBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.suggestLookupDialog.close"

  override fun toMap(): Map<String, Any?> = mapOf(
      "origin" to origin,
  )
}
