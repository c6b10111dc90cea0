/*
 * Beacon event named view.get.iCal whose toMap reports a single entry, the view ID under key
 * viewId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewGetICalBeaconEvent(
    val viewId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.get.iCal"

    override fun toMap(): Map<String, Any> = mapOf(
        "viewId" to viewId,
    )
}
