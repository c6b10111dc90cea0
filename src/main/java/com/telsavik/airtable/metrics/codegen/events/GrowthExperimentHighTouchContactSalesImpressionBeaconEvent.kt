/*
 * Records a contact-sales impression event whose two fields are both optional, so toMap can return
 * an empty map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHighTouchContactSalesImpressionBeaconEvent(
    val ref: String?,
    val isStandalonePage: Boolean?,
) : BeaconEventProperties {

    override val canonicalEventName: String = "growth.experiment.highTouch.contactSales.impression"

    override val optionalFields: List<String> = listOf(
        "ref",
        "isStandalonePage"

    )

    /**
     * For example, ref = "pricing" with isStandalonePage = null gives a map holding only "ref".
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "ref" to ref,
        "isStandalonePage" to isStandalonePage
    ).filterNot { it.value == null && it.key in optionalFields }

}
