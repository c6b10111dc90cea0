/*
 * Describes a beacon event with a required source and an optional boolean, which toMap turns into
 * a map that may leave out the optional one.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibLeftPaneOpenBeaconEvent(
    val source: String,
    val didCloseRightPane: Boolean?,
) : BeaconEventProperties {
    /**
     * Only keys named here may be dropped; with didCloseRightPane = null, toMap returns just the
     * source entry.
     */
    override val optionalFields = listOf("didCloseRightPane")
    override val canonicalEventName = "uib.leftPane.open"
    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "source" to source,
        "didCloseRightPane" to didCloseRightPane,
    ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
}
