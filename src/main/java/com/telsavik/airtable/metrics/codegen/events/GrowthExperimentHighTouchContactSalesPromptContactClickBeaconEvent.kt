/*
 * Describes a contact click inside the contact-sales prompt; toMap returns exactly one "source"
 * entry, because source cannot be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchContactSalesPromptContactClickBeaconEvent(
    val source: String,
) : BeaconEventProperties {

    override val canonicalEventName: String =
        "growth.experiment.highTouch.contactSalesPrompt.contact.click"

    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source
    )

}
