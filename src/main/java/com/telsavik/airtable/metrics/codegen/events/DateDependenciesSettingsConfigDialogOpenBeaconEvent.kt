/*
 * Reports that the settings dialog was opened, with its origin and whether settings already
 * existed; both fields are required.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DateDependenciesSettingsConfigDialogOpenBeaconEvent(
    val origin: String,
    val hasExistingSettings: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "dateDependencies.settingsConfigDialog.open"

    override fun toMap(): Map<String, Any?> {
        // Neither property is nullable, so both keys are always present.
        return mapOf(
            "origin" to origin,
            "hasExistingSettings" to hasExistingSettings
        )
    }
}
