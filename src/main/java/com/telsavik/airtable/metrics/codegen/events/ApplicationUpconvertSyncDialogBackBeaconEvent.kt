/*
 * Describes a beacon event whose toMap turns its constructor values into a map keyed by property
 * name, then drops sourceApplicationId when it is null, since optionalFields lists it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event `application.upconvertSyncDialog.back`
 */
public data class ApplicationUpconvertSyncDialogBackBeaconEvent(
  val dialogSessionId: String,
  val currentStep: String,
  val targetApplicationId: String,
  val targetTableId: String,
  val sourceExternalAccountId: String,
  val sourceApplicationId: String?,
) : BeaconEventProperties {
  /**
   * These names must match the toMap keys exactly, or null values stay in the map.
   */
  override val optionalFields: List<String> = listOf("sourceApplicationId")

  override val canonicalEventName: String = "application.upconvertSyncDialog.back"

  override fun toMap(): Map<String, Any?> {
    // Example: a null sourceApplicationId yields five keys instead of six.
    val raw = mapOf(
      "dialogSessionId" to this.dialogSessionId,
      "currentStep" to this.currentStep,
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
