/*
 * Carries a password removal event's properties and turns them into a map under a fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired whenever a user removes a password for a share link.
 */
public data class ViewSharePopoverPasswordRemoveBeaconEvent(
    val viewType: String,
    val entrypoint: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf(
        "entrypoint"
    )

    override val canonicalEventName: String = "view.share.popover.password.remove"

    /**
     * The filter drops a pair only when its value is null and its key is optional, here
     * entrypoint.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "viewType" to viewType,
        "entrypoint" to entrypoint,
    ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
}
