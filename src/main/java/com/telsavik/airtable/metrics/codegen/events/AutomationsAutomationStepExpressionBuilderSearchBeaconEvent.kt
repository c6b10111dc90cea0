package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Scenario: search has filter applied
 *
 * Beacon event schema:
 * ```json
 * {
 *  "eventgroup": "automations",
 *  "resource": "automation",
 *  "type": "step",
 *  "tier_1": "expressionBuilder",
 *  "action": "search",
 *  "info": {
 *   "editorOrigin": "<enum>"
 *  }
 * }
 */
data class AutomationsAutomationStepExpressionBuilderSearchBeaconEvent(
    val editorOrigin: String,
) : BeaconEventProperties {
    /**
     * Name is prefix plus action only; the search text itself is never included.
     */
    override val canonicalEventName = "automations.automation.step.expressionBuilder.search"

    /**
     * editorOrigin is the single info field and is always present.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "editorOrigin" to editorOrigin,
    )
}
