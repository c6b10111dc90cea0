/*
 * Carries the view ID and view type for a view.automationRecipes.open event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewAutomationRecipesOpenBeaconEvent(
    val viewId: String,
    val viewType: String
) : BeaconEventProperties {
    override val canonicalEventName = "view.automationRecipes.open"

    /**
     * Each call returns exactly two entries, since neither field is nullable.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "viewId" to viewId,
            "viewType" to viewType
        )
    }
}
