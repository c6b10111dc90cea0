/*
 * Beacon event for opening the schema configuration, reporting where it was opened from; the
 * non-null origin is always present in the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSchemaConfigurationOpenBeaconEvent(
  val origin: String,
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "origin" to origin,
    )
  }
  override val canonicalEventName: String =
    "table.schemaConfiguration.open"
}
