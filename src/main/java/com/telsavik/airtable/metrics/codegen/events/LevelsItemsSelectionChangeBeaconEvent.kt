/*
 * Records a selection change as a two-entry map of the level and the selected-item count, plus its
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class LevelsItemsSelectionChangeBeaconEvent(
    val level: Long,
    val numSelectedItems: Long,
): BeaconEventProperties {
    override val canonicalEventName = "levels.items.selectionChange"

    override fun toMap(): Map<String, Any?> = mapOf(
        "level" to level,
        "numSelectedItems" to numSelectedItems,
    )
}
