/*
 * Wraps the clicked URL as a beacon event; toMap returns a single "url" entry, which is never null
 * because url is non-nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchContactSalesLinkClickBeaconEvent(
    val url: String,
) : BeaconEventProperties {

    override val canonicalEventName: String = "growth.experiment.highTouch.contactSales.link.click"

    override fun toMap(): Map<String, Any?> = mapOf(
        "url" to url
    )

}
