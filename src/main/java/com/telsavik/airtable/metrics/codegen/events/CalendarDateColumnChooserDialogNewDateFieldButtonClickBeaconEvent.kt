/*
 * Records a click on the new date field button in the calendar's date column chooser dialog, with
 * the eligible column count, whether it opened manually, and its origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
data class CalendarDateColumnChooserDialogNewDateFieldButtonClickBeaconEvent(
    val numEligibleColumns: Long,
    val wasOpenedManually: Boolean,
    val origin: String,
): BeaconEventProperties {
    override val canonicalEventName = "calendar.dateColumnChooserDialog.newDateFieldButton.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "numEligibleColumns" to numEligibleColumns,
        "wasOpenedManually" to wasOpenedManually,
        "origin" to origin,
    )
}
