/*
 * Reports the view menu opening as a named event, sending its origin and the hasTopBarMenuV2 flag
 * in the payload.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewMenuOpenBeaconEvent(
    val origin: String,
    val hasTopBarMenuV2: Boolean
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.menu.open"
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
        "hasTopBarMenuV2" to hasTopBarMenuV2
    )
}
