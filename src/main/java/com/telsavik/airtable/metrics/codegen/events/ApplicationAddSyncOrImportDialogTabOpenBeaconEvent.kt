/*
 * Supplies a fixed canonical event name and a single-entry property map holding choice.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
data class ApplicationAddSyncOrImportDialogTabOpenBeaconEvent(
    val choice: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.addSyncOrImportDialog.tab.open"

    override fun toMap(): Map<String, Any?> {
        val entries = mapOf(
            "choice" to choice,
        )
        // Returned as built; with no optional fields declared, nothing is removed.
        return entries
    }

}
