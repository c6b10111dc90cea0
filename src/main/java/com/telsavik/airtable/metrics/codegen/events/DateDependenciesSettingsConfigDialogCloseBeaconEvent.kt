/*
 * Reports that the date dependencies settings dialog was closed, keyed by its origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DateDependenciesSettingsConfigDialogCloseBeaconEvent(
    val origin: String
) : BeaconEventProperties {
    override val canonicalEventName = "dateDependencies.settingsConfigDialog.close"

    override fun toMap(): Map<String, Any?> {
        // The origin cannot be null, so the map always holds this one entry.
        return mapOf(
            "origin" to origin
        )
    }
}
