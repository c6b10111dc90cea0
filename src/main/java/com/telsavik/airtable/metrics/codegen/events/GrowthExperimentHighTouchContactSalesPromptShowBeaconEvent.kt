/*
 * Describes the contact-sales prompt being shown, carrying its non-null source as the only
 * "source" entry in the map that toMap builds.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchContactSalesPromptShowBeaconEvent(
    val source: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "growth.experiment.highTouch.contactSalesPrompt.show"

    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source
    )

}
