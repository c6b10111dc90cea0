/*
 * Records an items-expand event for one level, exposing its fixed event name and a one-entry map
 * holding that level.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class LevelsItemsExpandBeaconEvent(
    val level: Long,
): BeaconEventProperties {
    override val canonicalEventName = "levels.items.expand"

    override fun toMap(): Map<String, Any?> = mapOf(
        "level" to level,
    )
}
