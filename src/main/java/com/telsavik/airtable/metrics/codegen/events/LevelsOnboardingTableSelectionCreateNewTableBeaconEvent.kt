/*
 * Defines the onboarding event for creating a new table, carrying its fixed name plus the level
 * and table id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// Event name: levels.onboarding.tableSelection.createNewTable
data class LevelsOnboardingTableSelectionCreateNewTableBeaconEvent(
    val level: Long,
    val tableId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "levels.onboarding.tableSelection.createNewTable"
    
    /**
     * Both values are non-null, so the map always has exactly two entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "level" to level,
        "tableId" to tableId,
    )
}
