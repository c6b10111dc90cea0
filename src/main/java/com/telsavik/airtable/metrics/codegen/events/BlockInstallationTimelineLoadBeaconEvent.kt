/*
 * Holds the single recordColorMode value of a blockInstallation.timeline.load event and returns it
 * in a one-entry map keyed by its name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationTimelineLoadBeaconEvent(
    val recordColorMode: String
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.timeline.load"

    override fun toMap(): Map<String, Any?> = mapOf(
        "recordColorMode" to recordColorMode,
    )
}
