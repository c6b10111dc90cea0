/*
 * Holds the properties of one beacon event: required strings for the dialog session, target and
 * source account, plus a nullable sourceApplicationId. toMap leaves that id out when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationUpconvertSyncDialogMapSourceToTargetStepCompleteBeaconEvent(
  val dialogSessionId: String,
  val targetApplicationId: String,
  val targetTableId: String,
  val sourceExternalAccountId: String,
  val sourceApplicationId: String?
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.upconvertSyncDialog.mapSourceToTargetStep.complete"

  /**
   * Only this key may be left out of toMap's result, and only when its value is null.
   */
  override val optionalFields: List<String> = listOf("sourceApplicationId")

  override fun toMap(): Map<String, Any?> {
    // Example: sourceApplicationId null gives four entries, set gives five; a null value under any
    // other key would still be kept.
    return mapOf(
      "dialogSessionId" to dialogSessionId,
      "targetApplicationId" to targetApplicationId,
      "targetTableId" to targetTableId,
      "sourceExternalAccountId" to sourceExternalAccountId,
      "sourceApplicationId" to sourceApplicationId
    ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
  }
}
