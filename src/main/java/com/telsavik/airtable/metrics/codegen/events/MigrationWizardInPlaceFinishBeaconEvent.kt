/*
 * Describes the in-place migration finish event as a fixed event name plus three values taken at
 * construction.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardInPlaceFinishBeaconEvent(
    val secondsElapsed: Long,
    val numDestinationTableColumns: Long,
    val importType: String
) : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.inPlace.finish"

    /**
     * All three values are non-nullable, so every key always appears.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "secondsElapsed" to secondsElapsed,
        "numDestinationTableColumns" to numDestinationTableColumns,
        "importType" to importType
    )
}
