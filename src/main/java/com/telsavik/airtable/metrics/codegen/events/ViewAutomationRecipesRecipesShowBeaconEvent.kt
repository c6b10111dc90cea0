/*
 * Gives the view ID and type for a view.automationRecipes.recipes.show event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewAutomationRecipesRecipesShowBeaconEvent(
    val viewId: String,
    val viewType: String
) : BeaconEventProperties {
    override val canonicalEventName = "view.automationRecipes.recipes.show"

    /**
     * No entries are ever filtered here, because both values are non-null strings.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "viewId" to viewId,
            "viewType" to viewType
        )
    }
}
