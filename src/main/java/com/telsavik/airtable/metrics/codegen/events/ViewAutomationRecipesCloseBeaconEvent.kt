/*
 * Reports the ID and type of the view for a view.automationRecipes.close event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewAutomationRecipesCloseBeaconEvent(
    val viewId: String,
    val viewType: String
) : BeaconEventProperties {
    override val canonicalEventName = "view.automationRecipes.close"

    /**
     * The map always has both keys because both constructor values are non-null.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "viewId" to viewId,
            "viewType" to viewType
        )
    }
}
