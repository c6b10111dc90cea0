/*
 * Describes a sheet being deselected in the migration wizard; toMap yields a one-entry map holding
 * only the elapsed seconds.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardSheetDeselectBeaconEvent(
    val secondsElapsed: Long
) : BeaconEventProperties {
    override val canonicalEventName = "migrationWizard.sheet.deselect"

    override fun toMap(): Map<String, Any?> = mapOf(
        "secondsElapsed" to secondsElapsed
    )
}
