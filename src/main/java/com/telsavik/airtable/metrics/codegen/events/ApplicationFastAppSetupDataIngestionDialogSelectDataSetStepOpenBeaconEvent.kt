/*
 * Declares a beacon event for opening the data set selection step, carrying a session id, an
 * option count and a table key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationFastAppSetupDataIngestionDialogSelectDataSetStepOpenBeaconEvent(
    val dialogSessionId: String,
    val numDataSetOptions: Long,
    val fastAppSetupTableKey: String,
) : BeaconEventProperties {
    override val canonicalEventName = "application.fastAppSetupDataIngestionDialog.selectDataSetStep.open"
    override fun toMap(): Map<String, Any?> {
        // Keys repeat the property names, and the count stays a Long in the map.
        return mapOf(
            "dialogSessionId" to dialogSessionId,
            "numDataSetOptions" to numDataSetOptions,
            "fastAppSetupTableKey" to fastAppSetupTableKey,
        )
    }
}
