/*
 * Carries a single non-null source under a fixed dotted event name. toMap returns only that
 * "source" entry and needs no null filtering.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchObsOfferDialogShowBeaconEvent(
    val source: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "growth.experiment.highTouch.obsOfferDialog.show"

    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source
    )
}
