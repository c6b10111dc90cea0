/*
 * Supplies a fixed canonical event name and a one-entry property map holding origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
data class ApplicationAddSyncOrImportDialogOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.addSyncOrImportDialog.open"

    override fun toMap(): Map<String, Any?> {
        val entries = mapOf(
            "origin" to origin,
        )
        // No filtering is needed because origin is non-null and no optional fields are declared.
        return entries
    }

}
