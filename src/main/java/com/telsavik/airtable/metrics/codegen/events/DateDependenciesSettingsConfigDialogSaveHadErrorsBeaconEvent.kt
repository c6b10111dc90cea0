/*
 * Reports a save of the settings dialog that produced errors; the only field is the required
 * origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DateDependenciesSettingsConfigDialogSaveHadErrorsBeaconEvent(
    val origin: String
) : BeaconEventProperties {
    override val canonicalEventName = "dateDependencies.settingsConfigDialog.saveHadErrors"

    override fun toMap(): Map<String, Any?> {
        // The origin cannot be null, so the map always holds this one entry.
        return mapOf(
            "origin" to origin
        )
    }
}
