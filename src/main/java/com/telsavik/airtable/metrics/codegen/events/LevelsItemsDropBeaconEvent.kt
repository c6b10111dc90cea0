/*
 * Carries one items-drop event between levels and turns it into a map keyed by property name,
 * along with its fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class LevelsItemsDropBeaconEvent(
    val fromLevel: Long,
    val toLevel: Long,
    val toSubtaskLevel: Long?,
    val numSelectedItems: Long,
    val hasSubtasksSelectedWithoutParentSelected: Boolean,
    val hasSubtasksSelectedWithParentSelected: Boolean,
): BeaconEventProperties {
    /**
     * Only toSubtaskLevel is listed, so toMap omits it when it is null; for example, a null
     * toSubtaskLevel gives five map entries instead of six.
     */
    override val optionalFields = listOf(
        "toSubtaskLevel"
    )

    override val canonicalEventName = "levels.items.drop"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "fromLevel" to fromLevel,
        "toLevel" to toLevel,
        "toSubtaskLevel" to toSubtaskLevel,
        "numSelectedItems" to numSelectedItems,
        "hasSubtasksSelectedWithoutParentSelected" to hasSubtasksSelectedWithoutParentSelected,
        "hasSubtasksSelectedWithParentSelected" to hasSubtasksSelectedWithParentSelected,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
