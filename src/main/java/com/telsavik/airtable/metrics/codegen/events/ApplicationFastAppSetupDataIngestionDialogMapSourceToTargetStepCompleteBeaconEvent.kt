/*
 * Holds the four string properties of a completed source-to-target mapping step and exposes them
 * through BeaconEventProperties as a fixed event name plus a property-keyed map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * When you're done with the mapping step of data ingestion
 */
public data class ApplicationFastAppSetupDataIngestionDialogMapSourceToTargetStepCompleteBeaconEvent(
    val dialogSessionId: String,
    val fastAppSetupTableKey: String,
    val sourceExternalAccountId: String,
    val sourceApplicationId: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "application.fastAppSetupDataIngestionDialog.mapSourceToTargetStep.complete"

    /**
     * All four values are non-null Strings, so unlike the open-step event this map needs no
     * optionalFields filtering.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "dialogSessionId" to dialogSessionId,
        "fastAppSetupTableKey" to fastAppSetupTableKey,
        "sourceExternalAccountId" to sourceExternalAccountId,
        "sourceApplicationId" to sourceApplicationId,
    )
}
