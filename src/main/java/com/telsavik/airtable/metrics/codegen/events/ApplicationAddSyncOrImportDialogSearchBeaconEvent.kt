/*
 * Supplies a fixed canonical event name and a property map holding origin and searchQuery.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Generated Beacon event
data class ApplicationAddSyncOrImportDialogSearchBeaconEvent(
    val origin: String,
    val searchQuery: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.addSyncOrImportDialog.search"

    override fun toMap(): Map<String, Any?> {
        val entries = mapOf(
            "origin" to origin,
            "searchQuery" to searchQuery,
        )
        // Returned unfiltered: both fields are non-null, so the map always has exactly two
        // entries.
        return entries
    }

}
