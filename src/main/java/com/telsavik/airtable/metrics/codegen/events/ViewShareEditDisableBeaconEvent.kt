/*
 * Reports disabling share edit mode as a fixed event name plus a one-entry property map holding
 * the view type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Disable share edit mode
 */
data class ViewShareEditDisableBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.share.edit.disable"

    /**
     * A new map is built on each call.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
    )
}
