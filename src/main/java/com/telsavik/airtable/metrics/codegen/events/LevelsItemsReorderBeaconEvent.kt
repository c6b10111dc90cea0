/*
 * Records a reorder of selected items in one level as a three-entry map plus its fixed event name;
 * no field here is optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class LevelsItemsReorderBeaconEvent(
    val level: Long,
    val numSelectedItems: Long,
    val dropType: String,
): BeaconEventProperties {
    override val canonicalEventName = "levels.items.reorder"

    override fun toMap(): Map<String, Any?> = mapOf(
        "level" to level,
        "numSelectedItems" to numSelectedItems,
        "dropType" to dropType,
    )
}
