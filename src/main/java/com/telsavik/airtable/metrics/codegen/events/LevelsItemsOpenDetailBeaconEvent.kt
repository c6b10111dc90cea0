/*
 * Records an open-detail event for one level as a one-entry map keyed level, with its fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class LevelsItemsOpenDetailBeaconEvent(
    val level: Long,
): BeaconEventProperties {
    override val canonicalEventName = "levels.items.openDetail"

    override fun toMap(): Map<String, Any?> = mapOf(
        "level" to level,
    )
}
