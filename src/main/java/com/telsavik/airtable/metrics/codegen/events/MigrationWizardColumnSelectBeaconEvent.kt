/*
 * Carries the column type string and elapsed seconds for the migrationWizard.column.select beacon
 * event, and toMap returns both keyed by property name, matching the deselect event's shape.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for "migrationWizard.column.select"
 */
data class MigrationWizardColumnSelectBeaconEvent(
  val columnType: String,
  val secondsElapsed: Long
) : BeaconEventProperties {
  override val canonicalEventName = "migrationWizard.column.select"

  override fun toMap(): Map<String, Any?> = mapOf(
      "columnType" to columnType,
      "secondsElapsed" to secondsElapsed
  )
}
