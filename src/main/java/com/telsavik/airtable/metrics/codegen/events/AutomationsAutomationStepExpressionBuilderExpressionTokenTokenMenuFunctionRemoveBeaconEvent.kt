package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Scenario: remove function in token menu
 *
 * Beacon event schema:
 * ```json
 * {
 *  "eventgroup": "automations",
 *  "resource": "automation",
 *  "type": "step",
 *  "tier_1": "expressionBuilder",
 *  "tier_2": "expressionToken",
 *  "tier_3": "tokenMenu",
 *  "action": "function",
 *  "subAction": "remove",
 *  "info": {
 *   "workflowId": "wfl...",
 *   "originNodeId": "fld|fch|act...",
 *   "originNodeType": "origin|field|action",
 *   "originNodeTypeId": "typ...",
 *   "origin": "<enum>",
 *   "editorOrigin": "<enum>",
 *   "functionId": "fun..."
 *  }
 * }
 */
data class AutomationsAutomationStepExpressionBuilderExpressionTokenTokenMenuFunctionRemoveBeaconEvent(
    val workflowId: String,
    val originNodeId: String,
    val originNodeType: String,
    val originNodeTypeId: String,
    val origin: String,
    val editorOrigin: String,
    val functionId: String,
) : BeaconEventProperties {
    /**
     * The dotted name joins eventgroup, resource, type, the three tiers, action and subAction from
     * the schema above, in that order; changing any segment makes this a different event.
     */
    override val canonicalEventName =
        "automations.automation.step.expressionBuilder.expressionToken.tokenMenu.function.remove"

    /**
     * Every value is non-null, so all seven keys are always present, matching the info block in
     * the schema.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "originNodeId" to originNodeId,
        "originNodeType" to originNodeType,
        "originNodeTypeId" to originNodeTypeId,
        "origin" to origin,
        "editorOrigin" to editorOrigin,
        "functionId" to functionId,
    )
}
