/*
 * Declares a beacon event under a fixed dotted name that carries only a dialog session id and a
 * table key; toMap returns both under keys equal to their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationFastAppSetupDataIngestionDialogSelectSharedViewStepOpenBeaconEvent(
    val dialogSessionId: String,
    val fastAppSetupTableKey: String,
) : BeaconEventProperties {
    override val canonicalEventName = "application.fastAppSetupDataIngestionDialog.selectSharedViewStep.open"
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "dialogSessionId" to dialogSessionId,
            "fastAppSetupTableKey" to fastAppSetupTableKey,
        )
    }
}
