/*
 * Reports a persisted save of the date dependencies settings: its origin, whether settings are
 * enabled, and whether this was the first persisted save.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DateDependenciesSettingsConfigDialogSavePersistedBeaconEvent(
    val origin: String,
    val areSettingsEnabled: Boolean,
    val firstSavePersisted: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "dateDependencies.settingsConfigDialog.savePersisted"

    override fun toMap(): Map<String, Any?> {
        // None of the three properties is nullable, so the map always has three keys.
        return mapOf(
            "origin" to origin,
            "areSettingsEnabled" to areSettingsEnabled,
            "firstSavePersisted" to firstSavePersisted
        )
    }
}
