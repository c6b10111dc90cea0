/*
 * Holds the column id and type for a button show event and maps them, keyed by property name,
 * under column.automationRecipes.button.show.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnAutomationRecipesButtonShowBeaconEvent(
    val columnId: String,
    val columnType: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "column.automationRecipes.button.show"

    override fun toMap(): Map<String, Any?> {
        val allProperties = mapOf(
            "columnId" to this.columnId,
            "columnType" to this.columnType
        )
        // Both values are non-nullable, so the map is returned unfiltered.
        return allProperties
    }
}
