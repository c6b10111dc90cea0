/*
 * Pairs a fixed dotted event name with one non-null source string. toMap always returns exactly
 * that single "source" entry, with nothing filtered out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchObsOfferDialogNoThanksBeaconEvent(
    val source: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "growth.experiment.highTouch.obsOfferDialog.noThanks"

    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source
    )
}
