/*
 * Describes a beacon event whose toMap maps its five constructor values by property name, then
 * drops sourceApplicationId when it is null, as optionalFields lists it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `application.upconvertSyncDialog.completeWarningStep.open`
 */
public data class ApplicationUpconvertSyncDialogCompleteWarningStepOpenBeaconEvent(
  val dialogSessionId: String,
  val targetApplicationId: String,
  val targetTableId: String,
  val sourceExternalAccountId: String,
  val sourceApplicationId: String?,
) : BeaconEventProperties {
  /**
   * The filter in toMap matches on these names, so each must equal a key used there.
   */
  override val optionalFields: List<String> = listOf("sourceApplicationId")

  override val canonicalEventName: String = "application.upconvertSyncDialog.completeWarningStep.open"

  override fun toMap(): Map<String, Any?> {
    // Example: a null sourceApplicationId leaves four keys, while a value keeps all five.
    val raw = mapOf(
      "dialogSessionId" to this.dialogSessionId,
      "targetApplicationId" to this.targetApplicationId,
      "targetTableId" to this.targetTableId,
      "sourceExternalAccountId" to this.sourceExternalAccountId,
      "sourceApplicationId" to this.sourceApplicationId,
    )
    // Optional fields are left out when they have no value
    return raw.filterKeys { key ->
      key !in optionalFields || raw[key] != null
    }
  }
}
