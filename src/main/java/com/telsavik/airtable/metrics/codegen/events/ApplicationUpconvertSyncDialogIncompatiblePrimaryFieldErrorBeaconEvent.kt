/*
 * Holds the properties of one beacon event, made of required strings plus a nullable
 * sourceApplicationId. toMap builds the full key-value map, then drops an entry only when its
 * value is null and its key appears in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationUpconvertSyncDialogIncompatiblePrimaryFieldErrorBeaconEvent(
  val dialogSessionId: String,
  val currentStep: String,
  val targetPrimaryColumnType: String,
  val targetApplicationId: String,
  val targetTableId: String,
  val sourceExternalAccountId: String,
  val sourceApplicationId: String?
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.upconvertSyncDialog.incompatiblePrimaryFieldError"

  /**
   * Keys listed here must match the toMap keys exactly, or a null value keeps its entry.
   */
  override val optionalFields: List<String> = listOf("sourceApplicationId")

  override fun toMap(): Map<String, Any?> {
    // Example: with sourceApplicationId null, the filter leaves six entries; with it set, all
    // seven stay.
    return mapOf(
      "dialogSessionId" to dialogSessionId,
      "currentStep" to currentStep,
      "targetPrimaryColumnType" to targetPrimaryColumnType,
      "targetApplicationId" to targetApplicationId,
      "targetTableId" to targetTableId,
      "sourceExternalAccountId" to sourceExternalAccountId,
      "sourceApplicationId" to sourceApplicationId
    ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
  }
}
