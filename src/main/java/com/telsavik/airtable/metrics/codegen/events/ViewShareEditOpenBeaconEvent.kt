/*
 * Reports opening share edit mode as a constant event name plus a map whose one entry is the view
 * type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Open share edit mode
 */
data class ViewShareEditOpenBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.edit.open"

    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
    )
}
