/*
 * Wraps a grid record add as a beacon event with one property, the origin, which is non-null and
 * so never dropped.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GridRecordAddBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "grid.record.add"

    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
