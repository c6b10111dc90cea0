/*
 * Pairs a table ID with a new-application flag and exposes both, under a fixed event name, as a
 * map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CopyViewCreateBeaconEvent(
    val tableId: String,
    val didCreateNewApplication: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "copyView.create"

    override fun toMap(): Map<String, Any> = mapOf(
        "tableId" to tableId, 
        "didCreateNewApplication" to didCreateNewApplication, 
    )
}
