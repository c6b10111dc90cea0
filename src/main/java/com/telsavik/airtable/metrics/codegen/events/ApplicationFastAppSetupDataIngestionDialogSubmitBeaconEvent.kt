/*
 * Declares a submit beacon event under a fixed dotted name, holding four non-null strings that
 * toMap returns under keys matching their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationFastAppSetupDataIngestionDialogSubmitBeaconEvent(
    val dialogSessionId: String,
    val fastAppSetupTableKey: String,
    val sourceExternalAccountId: String,
    val sourceApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "application.fastAppSetupDataIngestionDialog.submit"
    override fun toMap(): Map<String, Any?> {
        // Keys are literals, so renaming a property leaves its key unchanged.
        return mapOf(
            "dialogSessionId" to dialogSessionId,
            "fastAppSetupTableKey" to fastAppSetupTableKey,
            "sourceExternalAccountId" to sourceExternalAccountId,
            "sourceApplicationId" to sourceApplicationId,
        )
    }
}
