/*
 * Describes a top-nav contact-sales click as a beacon event with a fixed name and a one-entry
 * property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TopNavBarContactSalesClickBeaconEvent(
    val buttonCopy: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "topNavBar.contactSales.click"

    /**
     * The key matches the property name exactly.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "buttonCopy" to buttonCopy,
        )
    }
}
