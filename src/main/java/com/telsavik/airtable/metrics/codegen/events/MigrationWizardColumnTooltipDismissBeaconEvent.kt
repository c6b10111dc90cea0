/*
 * Carries the secondsElapsed count for the migrationWizard.column.tooltip.dismiss beacon event,
 * and toMap returns it as the only entry, keyed by the property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for "migrationWizard.column.tooltip.dismiss"
 */
data class MigrationWizardColumnTooltipDismissBeaconEvent(
  val secondsElapsed: Long
) : BeaconEventProperties {
  override val canonicalEventName = "migrationWizard.column.tooltip.dismiss"

  override fun toMap(): Map<String, Any?> = mapOf(
      "secondsElapsed" to secondsElapsed
  )
}
