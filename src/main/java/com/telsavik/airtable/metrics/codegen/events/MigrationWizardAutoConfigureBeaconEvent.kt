/*
 * Carries the two values reported with the migrationWizard.autoConfigure beacon event, a boolean
 * and a Long seconds count, and toMap returns both keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for "migrationWizard.autoConfigure"
 */
data class MigrationWizardAutoConfigureBeaconEvent(
  val isAutoconfiguredTypes: Boolean,
  val secondsElapsed: Long
) : BeaconEventProperties {
  override val canonicalEventName = "migrationWizard.autoConfigure"

  override fun toMap(): Map<String, Any?> = mapOf(
      "isAutoconfiguredTypes" to isAutoconfiguredTypes,
      "secondsElapsed" to secondsElapsed
  )
}
