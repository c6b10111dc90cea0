/*
 * Carries the secondsElapsed count for the migrationWizard.column.convertPrompt.confirm beacon
 * event, with the same payload shape as the cancel event and only the name differing.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for "migrationWizard.column.convertPrompt.confirm"
 */
data class MigrationWizardColumnConvertPromptConfirmBeaconEvent(
  val secondsElapsed: Long
) : BeaconEventProperties {
  override val canonicalEventName = "migrationWizard.column.convertPrompt.confirm"

  override fun toMap(): Map<String, Any?> = mapOf(
      "secondsElapsed" to secondsElapsed
  )
}
