/*
 * Records a skip click in the suggest-lookup dialog as a beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnSuggestLookupDialogSkipClickBeaconEvent(
    val dontShowAgain: Boolean,
    val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.suggestLookupDialog.skip.click"

  /**
   * The Boolean stays typed as a Boolean in the map, not converted to text.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "dontShowAgain" to dontShowAgain,
      "origin" to origin,
  )
}
