/*
 * Holds the six string properties of one incompatible-primary-field error event and exposes them
 * through BeaconEventProperties as a fixed event name plus a map whose keys match the property
 * names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * When you encounter an "Incompatible primary field" error
 */
public data class ApplicationFastAppSetupDataIngestionDialogIncompatiblePrimaryFieldErrorBeaconEvent(
    val dialogSessionId: String,
    val currentStep: String,
    val fastAppSetupTableKey: String,
    val targetPrimaryColumnType: String,
    val sourceExternalAccountId: String,
    val sourceApplicationId: String,
) : BeaconEventProperties {

    /**
     * This is the same for every instance and is not a constructor parameter, so data-class
     * equality and copy ignore it.
     */
    override val canonicalEventName: String = "application.fastAppSetupDataIngestionDialog.incompatiblePrimaryFieldError"

    override fun toMap(): Map<String, Any> = mapOf(
        "dialogSessionId" to dialogSessionId,
        "currentStep" to currentStep,
        "fastAppSetupTableKey" to fastAppSetupTableKey,
        "targetPrimaryColumnType" to targetPrimaryColumnType,
        "sourceExternalAccountId" to sourceExternalAccountId,
        "sourceApplicationId" to sourceApplicationId,
    )
}
