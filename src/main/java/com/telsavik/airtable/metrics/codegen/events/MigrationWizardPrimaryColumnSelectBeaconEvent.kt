/*
 * Describes selection of a primary column in the migration wizard, reporting the column type and
 * elapsed seconds as a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardPrimaryColumnSelectBeaconEvent(
    val columnType: String,
    val secondsElapsed: Long
) : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.primaryColumn.select"

    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "secondsElapsed" to secondsElapsed
    )
}
