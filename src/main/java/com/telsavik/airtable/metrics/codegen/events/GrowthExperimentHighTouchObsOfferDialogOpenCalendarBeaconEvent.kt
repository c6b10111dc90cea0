/*
 * Keeps one required source string under a fixed dotted event name. Since source cannot be null,
 * toMap always has its one "source" entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchObsOfferDialogOpenCalendarBeaconEvent(
    val source: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "growth.experiment.highTouch.obsOfferDialog.openCalendar"

    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source
    )
}
