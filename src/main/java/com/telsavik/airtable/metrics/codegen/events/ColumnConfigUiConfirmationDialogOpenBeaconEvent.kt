/*
 * Records a single origin string under a fixed event name and exposes it as a one-entry map keyed
 * "origin".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigUiConfirmationDialogOpenBeaconEvent(
  public val origin: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "column.config.ui.confirmationDialog.open"

  public override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
  )
}
