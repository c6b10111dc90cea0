/*
 * Describes the CSV import toggle beacon event, holding one flag that toMap turns into the event's
 * property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibCreatorContainerCsvImportToggleBeaconEvent(
    /**
     * whether CSV import is enabled
     */
    val isEnabled: Boolean,
): BeaconEventProperties {
    override val canonicalEventName = "uib.creator.container.csvImport.toggle"

    override fun toMap(): Map<String, Any> {
        // Key is the property name verbatim, giving a single-entry map.
        return mapOf("isEnabled" to isEnabled)
    }
}
