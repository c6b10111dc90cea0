/*
 * Records a click on the my-automations link within automation recipes, identifying the view by
 * its id and type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewAutomationRecipesViewMyAutomationsClickBeaconEvent(
    /** Identifier of View being viewed */
    val viewId: String,
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "view.automationRecipes.viewMyAutomations.click"

    /**
     * Keys are string literals, so renaming a field leaves its emitted key unchanged.
     */
    override fun toMap() =
        mapOf(
            "viewId" to viewId,
            "viewType" to viewType,
        )
}
