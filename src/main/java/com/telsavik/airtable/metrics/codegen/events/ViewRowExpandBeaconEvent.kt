/*
 * Holds the required origin string of a view row expand beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewRowExpandBeaconEvent(
    val origin: String,
    ) : BeaconEventProperties
{
    override val canonicalEventName = "view.row.expand"

    // The map always has exactly one key, origin, because nothing is optional.
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to origin
        )
    }
}
