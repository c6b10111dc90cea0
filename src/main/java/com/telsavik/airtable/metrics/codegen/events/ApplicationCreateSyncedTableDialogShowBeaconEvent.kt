/*
 * Records that the create-synced-table dialog was shown, with its origin and choice strings, which
 * toMap returns keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationCreateSyncedTableDialogShowBeaconEvent(
  public val origin: String,
  public val choice: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.createSyncedTableDialog.show"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "choice" to choice
  )
}
