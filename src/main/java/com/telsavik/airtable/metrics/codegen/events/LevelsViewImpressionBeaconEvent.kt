/*
 * Defines the view impression event with three counts, of which only the subtask count may be
 * null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Event name: levels.view.impression
data class LevelsViewImpressionBeaconEvent(
    val numLevelsConfigured: Long,
    val numSubtaskLevelsVisible: Long?,
    val numVisibleRows: Long,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("numSubtaskLevelsVisible")
    override val canonicalEventName: String = "levels.view.impression"
    
    /**
     * For example, counts 3, null and 40 give a map with only numLevelsConfigured 3 and
     * numVisibleRows 40; the two non-null fields always pass the filter.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "numLevelsConfigured" to numLevelsConfigured,
        "numSubtaskLevelsVisible" to numSubtaskLevelsVisible,
        "numVisibleRows" to numVisibleRows,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
