/*
 * Holds one beacon event's four required string properties with a fixed dotted event name; toMap
 * hands them back as a plain map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationUpconvertSyncDialogEntryWarningStepOpenBeaconEvent(
  val entrypoint: String,
  val dialogSessionId: String,
  val targetApplicationId: String,
  val targetTableId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.upconvertSyncDialog.entryWarningStep.open"

  /**
   * The map has exactly four entries, keyed by the constructor parameter names, and none is
   * dropped because no value can be null.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "entrypoint" to entrypoint,
      "dialogSessionId" to dialogSessionId,
      "targetApplicationId" to targetApplicationId,
      "targetTableId" to targetTableId
    )
  }
}
