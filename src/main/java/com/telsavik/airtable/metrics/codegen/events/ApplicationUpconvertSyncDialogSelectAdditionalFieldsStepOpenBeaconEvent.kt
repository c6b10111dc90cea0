package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @property dialogSessionId unique ID used to associate all events emitted during the user-flow started by opening the upconvert-sync dialog
 * @property numSelectableFields number of fields that are available to be synced
 * @property targetApplicationId ID of application user is upconverting to
 * @property targetTableId ID of table user is upconverting to
 * @property sourceExternalAccountId the ID of the external account the user is upconverting from
 * @property sourceApplicationId the ID of the application the user is upconverting from, may be null.
 */
public data class ApplicationUpconvertSyncDialogSelectAdditionalFieldsStepOpenBeaconEvent(
  val dialogSessionId: String,
  val numSelectableFields: Long,
  val targetApplicationId: String,
  val targetTableId: String,
  val sourceExternalAccountId: String,
  val sourceApplicationId: String?,
) : BeaconEventProperties {
  /**
   * Keeps the key set of the map the same as the other steps whenever sourceApplicationId is
   * present.
   */
  override val optionalFields: List<String> = listOf("sourceApplicationId")

  /**
   * This event has no numSelectedFields, since nothing has been picked yet when the step opens.
   */
  override val canonicalEventName: String =
      "application.upconvertSyncDialog.selectAdditionalFieldsStep.open"

  /**
   * The map keeps insertion order, and null values survive the filter only for keys not listed in
   * optionalFields.
   */
  override fun toMap(): Map<String, Any?> {
    val computedPropertiesByKey = mapOf(
        "dialogSessionId" to dialogSessionId,
        "numSelectableFields" to numSelectableFields,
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
