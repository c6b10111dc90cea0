/*
 * Describes closing the contact-sales prompt; the required source value is the only entry toMap
 * emits, and no null filtering is applied.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchContactSalesPromptCloseBeaconEvent(
    val source: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "growth.experiment.highTouch.contactSalesPrompt.close"

    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source
    )

}
