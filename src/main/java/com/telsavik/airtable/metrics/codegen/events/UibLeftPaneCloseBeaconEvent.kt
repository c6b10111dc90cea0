/*
 * Describes a beacon event with a required source and an optional boolean, which toMap turns into
 * a map that may leave out the optional one.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibLeftPaneCloseBeaconEvent(
    val source: String,
    val wasRightPaneOpen: Boolean?,
) : BeaconEventProperties {
    /**
     * Only keys named here may be dropped; with wasRightPaneOpen = null, toMap returns just the
     * source entry.
     */
    override val optionalFields = listOf("wasRightPaneOpen")
    override val canonicalEventName = "uib.leftPane.close"
    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source,
        "wasRightPaneOpen" to wasRightPaneOpen,
    ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
}
