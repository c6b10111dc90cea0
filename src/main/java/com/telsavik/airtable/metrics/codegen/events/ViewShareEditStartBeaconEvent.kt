/*
 * Reports starting share edit mode with two string properties, view type and origin, under a fixed
 * event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Start editing a share mode
 */
data class ViewShareEditStartBeaconEvent(
    val viewType: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.edit.start"

    /**
     * mapOf keeps insertion order, so viewType comes before origin.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
        "origin" to origin,
    )
}
