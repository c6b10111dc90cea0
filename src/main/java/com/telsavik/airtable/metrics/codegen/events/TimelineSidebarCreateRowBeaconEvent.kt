/*
 * Models creating a row from the timeline sidebar as an event with two required boolean flags.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Creating a row from the timeline sidebar.
 */
data class TimelineSidebarCreateRowBeaconEvent internal constructor(
    val isMilestone: Boolean,
    val isGrouped: Boolean
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.sidebar.createRow"

    /**
     * Both flags are always included, even when false, since neither is optional.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isMilestone" to isMilestone,
        "isGrouped" to isGrouped,
    )
}
