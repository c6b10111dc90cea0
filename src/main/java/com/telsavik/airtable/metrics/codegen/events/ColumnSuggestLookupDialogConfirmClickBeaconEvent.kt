/*
 * Records a confirm click in the suggest-lookup dialog as a beacon event, carrying the
 * don't-show-again choice, the lookup field count and the origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ColumnSuggestLookupDialogConfirmClickBeaconEvent(
    val dontShowAgain: Boolean,
    val numLookupFields: Long,
    val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "column.suggestLookupDialog.confirm.click"

  override fun toMap(): Map<String, Any?> = mapOf(
      "dontShowAgain" to dontShowAgain,
      "numLookupFields" to numLookupFields,
      "origin" to origin,
  )
}
