package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @property dialogSessionId unique ID used to associate all events emitted during the user-flow started by opening the upconvert-sync dialog
 * @property targetApplicationId ID of application user is upconverting to
 * @property targetTableId ID of table user is upconverting to
 * @property sourceExternalAccountId the ID of the external account the user is upconverting from
 * @property sourceApplicationId the ID of the application the user is upconverting from, may be null.
 */
public data class ApplicationUpconvertSyncDialogMapSourceToTargetStepOpenBeaconEvent(
  val dialogSessionId: String,
  val targetApplicationId: String,
  val targetTableId: String,
  val sourceExternalAccountId: String,
  val sourceApplicationId: String?,
) : BeaconEventProperties {
  /**
   * Only names listed here may be left out of toMap when null; the names must match the toMap keys
   * exactly.
   */
  override val optionalFields: List<String> = listOf("sourceApplicationId")

  /**
   * Dotted name of dialog, step and action; this one marks opening the map-source-to-target step.
   */
  override val canonicalEventName: String =
      "application.upconvertSyncDialog.mapSourceToTargetStep.open"

  override fun toMap(): Map<String, Any?> {
    // The keys here repeat the property names, so renaming a property also means renaming its key
    // and any optionalFields entry.
    val computedPropertiesByKey = mapOf(
        "dialogSessionId" to dialogSessionId,
        "targetApplicationId" to targetApplicationId,
        "targetTableId" to targetTableId,
        "sourceExternalAccountId" to sourceExternalAccountId,
        "sourceApplicationId" to sourceApplicationId,
    )

    // Only optional fields are dropped when they have no value.
    return computedPropertiesByKey
        .filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
