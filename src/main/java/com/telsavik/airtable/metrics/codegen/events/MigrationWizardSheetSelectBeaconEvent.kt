/*
 * Describes a sheet being selected in the migration wizard, reporting only elapsed seconds in a
 * one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardSheetSelectBeaconEvent(
    val secondsElapsed: Long
) : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.sheet.select"

    override fun toMap(): Map<String, Any?> = mapOf(
        "secondsElapsed" to secondsElapsed
    )
}
