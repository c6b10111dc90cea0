/*
 * Reports opening the in-place field mapper with elapsed seconds, the destination table's column
 * count and the import type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardInPlaceFieldMapperOpenBeaconEvent(
    public val secondsElapsed: Long,
    public val numDestinationTableColumns: Long,
    public val importType: String,
) : BeaconEventProperties {

    public override val canonicalEventName: String = "migrationWizard.inPlace.fieldMapper.open"

    /**
     * All three values are non-null, so the map is built directly with no null filter.
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "secondsElapsed" to secondsElapsed,
        "numDestinationTableColumns" to numDestinationTableColumns,
        "importType" to importType,
    )
}
