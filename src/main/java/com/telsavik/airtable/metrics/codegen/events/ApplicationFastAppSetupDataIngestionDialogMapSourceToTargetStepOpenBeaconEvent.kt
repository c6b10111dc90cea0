package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * When you open the mapping step of data ingestion
 */
public data class ApplicationFastAppSetupDataIngestionDialogMapSourceToTargetStepOpenBeaconEvent(
    val dialogSessionId: String,
    val fastAppSetupTableKey: String,
    val sourceExternalAccountId: String,
    val sourceApplicationId: String?,
) : BeaconEventProperties {

    /**
     * Lists keys whose null values toMap drops; only sourceApplicationId is nullable here.
     */
    override val optionalFields: List<String> = listOf("sourceApplicationId")

    /**
     * Shares the ".mapSourceToTargetStep" prefix with the matching ".complete" event.
     */
    override val canonicalEventName: String = "application.fastAppSetupDataIngestionDialog.mapSourceToTargetStep.open"

    // Optional fields that are null are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "dialogSessionId" to dialogSessionId,
        "fastAppSetupTableKey" to fastAppSetupTableKey,
        "sourceExternalAccountId" to sourceExternalAccountId,
        "sourceApplicationId" to sourceApplicationId,
    ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
