package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * @property dialogSessionId unique ID used to associate all events emitted during the user-flow started by opening the upconvert-sync dialog
 * @property numSelectableFields number of fields that are available to be synced
 * @property numSelectedFields number of additional fields that the user has selected to be synced
 * @property targetApplicationId ID of application user is upconverting to
 * @property targetTableId ID of table user is upconverting to
 * @property sourceExternalAccountId the ID of the external account the user is upconverting from
 * @property sourceApplicationId the ID of the application the user is upconverting from, may be null.
 */
public data class ApplicationUpconvertSyncDialogSelectAdditionalFieldsStepCompleteBeaconEvent(
  val dialogSessionId: String,
  val numSelectableFields: Long,
  val numSelectedFields: Long,
  val targetApplicationId: String,
  val targetTableId: String,
  val sourceExternalAccountId: String,
  val sourceApplicationId: String?,
) : BeaconEventProperties {
  /**
   * sourceApplicationId is the only nullable property, so it is the only one that can be omitted
   * from the map.
   */
  override val optionalFields: List<String> = listOf("sourceApplicationId")

  /**
   * Shares the dialog and step prefix with the open event of this step; only the trailing action
   * differs.
   */
  override val canonicalEventName: String =
      "application.upconvertSyncDialog.selectAdditionalFieldsStep.complete"

  /**
   * Non-null entries are always kept; a null sourceApplicationId is dropped rather than sent as
   * null.
   */
  override fun toMap(): Map<String, Any?> {
    // numSelectedFields counts only the fields the user picked, and numSelectableFields counts all
    // that could be synced; both are sent as Long values.
    val computedPropertiesByKey = mapOf(
        "dialogSessionId" to dialogSessionId,
        "numSelectableFields" to numSelectableFields,
        "numSelectedFields" to numSelectedFields,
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
