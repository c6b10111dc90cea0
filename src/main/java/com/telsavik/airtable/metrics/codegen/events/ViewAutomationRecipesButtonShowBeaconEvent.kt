/*
 * Describes the view, by ID and type, for a view.automationRecipes.button.show event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewAutomationRecipesButtonShowBeaconEvent(
    val viewId: String,
    val viewType: String
) : BeaconEventProperties {
    override val canonicalEventName = "view.automationRecipes.button.show"

    /**
     * Neither property can be null, so the map always has exactly two entries.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "viewId" to viewId,
            "viewType" to viewType
        )
    }
}
