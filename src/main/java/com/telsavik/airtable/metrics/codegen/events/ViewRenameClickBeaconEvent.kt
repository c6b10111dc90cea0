/*
 * Holds the required origin string of a view rename click beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewRenameClickBeaconEvent(
    val origin: String,
    ) : BeaconEventProperties
{
    override val canonicalEventName = "view.rename.click"

    // The map always has exactly one key, origin.
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to origin
        )
    }
}
