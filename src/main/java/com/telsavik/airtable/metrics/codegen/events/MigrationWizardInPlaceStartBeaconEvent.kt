/*
 * Describes the in-place migration start event, with the same three values as the finish event but
 * its own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardInPlaceStartBeaconEvent(
    val secondsElapsed: Long,
    val numDestinationTableColumns: Long,
    val importType: String
) : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.inPlace.start"

    /**
     * No value is nullable, so every key is always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "secondsElapsed" to secondsElapsed,
        "numDestinationTableColumns" to numDestinationTableColumns,
        "importType" to importType
    )
}
