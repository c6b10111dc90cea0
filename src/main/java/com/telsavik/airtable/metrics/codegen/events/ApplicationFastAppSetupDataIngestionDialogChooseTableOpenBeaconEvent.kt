/*
 * Beacon event for opening the choose-table step of the fast app setup data ingestion dialog,
 * carrying the entrypoint and the dialog session id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Open the fastAppSetupDataIngestionDialog.chooseTable step.
 *
 */
public data class ApplicationFastAppSetupDataIngestionDialogChooseTableOpenBeaconEvent(
  /**
   * Where the user came from.
   *
   */
  public val entrypoint: String,
  public val dialogSessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.fastAppSetupDataIngestionDialog.chooseTable.open"

  /**
   * Both constructor values go into the map under keys that match their property names.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "entrypoint" to entrypoint,
    "dialogSessionId" to dialogSessionId,
  )
}
