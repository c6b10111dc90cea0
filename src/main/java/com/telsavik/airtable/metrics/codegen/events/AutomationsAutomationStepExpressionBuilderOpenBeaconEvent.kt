package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Scenario: open expression builder UI by clicking expression token
 * Note: For step 4, open in response of expressionBuilderTabOpen or right from load; metadata can be accessed from config
 *
 * Beacon event schema:
 * ```json
 * {
 *  "eventgroup": "automations",
 *  "resource": "automation",
 *  "type": "step",
 *  "tier_1": "expressionBuilder",
 *  "action": "open",
 *  "info": {
 *   "workflowId": "wfl...",
 *   "originNodeId": "fld|fch|act...",
 *   "originNodeType": "origin|field|action",
 *   "originNodeTypeId": "typ...",
 *   "origin": "<enum>",
 *   "editorOrigin": "<enum>"
 *  }
 * }
 */
data class AutomationsAutomationStepExpressionBuilderOpenBeaconEvent(
    val workflowId: String,
    val originNodeId: String,
    val originNodeType: String,
    val originNodeTypeId: String,
    val origin: String,
    val editorOrigin: String,
) : BeaconEventProperties {
    /**
     * Same prefix as the token-menu events but ends at the action, since this event has no tier_2,
     * tier_3 or subAction.
     */
    override val canonicalEventName = "automations.automation.step.expressionBuilder.open"

    /**
     * Like the remove event without functionId; all six values are non-null, so every key is
     * always sent.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "originNodeId" to originNodeId,
        "originNodeType" to originNodeType,
        "originNodeTypeId" to originNodeTypeId,
        "origin" to origin,
        "editorOrigin" to editorOrigin,
    )
}
