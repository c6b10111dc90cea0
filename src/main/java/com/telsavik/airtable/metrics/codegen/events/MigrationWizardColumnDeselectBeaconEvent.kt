/*
 * Carries the column type string and elapsed seconds for the migrationWizard.column.deselect
 * beacon event, and toMap returns both keyed by property name, matching the select event's shape.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for "migrationWizard.column.deselect"
 */
data class MigrationWizardColumnDeselectBeaconEvent(
  val columnType: String,
  val secondsElapsed: Long
) : BeaconEventProperties {
  override val canonicalEventName = "migrationWizard.column.deselect"

  override fun toMap(): Map<String, Any?> = mapOf(
      "columnType" to columnType,
      "secondsElapsed" to secondsElapsed
  )
}
