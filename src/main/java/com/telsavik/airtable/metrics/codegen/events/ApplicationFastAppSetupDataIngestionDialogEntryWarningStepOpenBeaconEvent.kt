/*
 * Beacon event for opening the entry warning step of the fast app setup data ingestion dialog,
 * carrying the same two properties as the choose-table open event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Open the fastAppSetupDataIngestionDialog.entryWarningStep step.
 *
 */
public data class ApplicationFastAppSetupDataIngestionDialogEntryWarningStepOpenBeaconEvent(
  /**
   * Where the user came from.
   *
   */
  public val entrypoint: String,
  public val dialogSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.fastAppSetupDataIngestionDialog.entryWarningStep.open"

  /**
   * The map keys repeat the property names exactly, entrypoint and dialogSessionId.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "entrypoint" to entrypoint,
    "dialogSessionId" to dialogSessionId,
  )
}
