/*
 * Beacon event for a column name update in the schema configuration; its map always holds exactly
 * one entry, the non-null columnId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSchemaConfigurationNameUpdateBeaconEvent(
  val columnId: String,
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "columnId" to columnId,
    )
  }
  override val canonicalEventName: String =
    "table.schemaConfiguration.name.update"
}
