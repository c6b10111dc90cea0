/*
 * Pairs the origin and source strings of a beacon event with its canonical name, and toMap returns
 * both under keys that match the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationCreateSyncedTableDialogCloseBeaconEvent(
  public val origin: String,
  public val source: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.createSyncedTableDialog.close"

  override fun toMap(): Map<String, Any> = mapOf(
    "origin" to origin,
    "source" to source
  )
}
