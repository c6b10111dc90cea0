/*
 * Carries a column id and an origin string for the column.config.permissions.update event, and
 * toMap returns both under keys matching the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigPermissionsUpdateBeaconEvent(
  val columnId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "column.config.permissions.update"
  override fun toMap(): Map<String, Any> = mapOf(
    "columnId" to columnId,
    "origin" to origin,
  )
}
