/*
 * Carries the three values of a cancel beacon event and exposes them as a map keyed by name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigPermissionsUpdateMultipleCancelBeaconEvent(
  val hasPendingChanges: Boolean,
  val columnIds: List<String>,
  val origin: String
) : BeaconEventProperties {
  /**
   * Because this is a body property, the name is left out of equals, hashCode and copy.
   */
  override val canonicalEventName = "column.config.permissions.updateMultiple.cancel"

  override fun toMap(): Map<String, Any> = mapOf(
    "hasPendingChanges" to hasPendingChanges,
    "columnIds" to columnIds,
    "origin" to origin
  )
}
