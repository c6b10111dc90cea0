package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Scenario: used whenever choosing an option. On base, the event will only trigger after a value
 * node or field node is chosen, as configuring a function is multiple steps (for step 4/field add chosenNodeType=field)
 *
 * Beacon event schema:
 * ```json
 * {
 *  "eventgroup": "automations",
 *  "resource": "automation",
 *  "type": "step",
 *  "tier_1": "expressionBuilder",
 *  "action": "insert",
 *  "info": {
 *   "expressionType": "step" (if the outer component is the "add a step" one) | "field" (if the outer component is the "choose a field" one),
 *   "functionId": "fun..."  ("OPTIONAL, THIS WILL ONLY BE ON IF A FUNCTION IS CHOSEN"),
 *   "chosenNodeType": "origin"|"field"|"action"  ("OPTIONAL, THIS WILL ONLY HAVE A VALUE IF A NODE IS INSERTED"),
 *   "chosenNodeId": "fld|fch|act...  ("OPTIONAL, THIS WILL ONLY HAVE A VALUE IF A NODE IS INSERTED"),,
 *   "editorOrigin": "<enum>"
 *  }
 * }
 */
data class AutomationsAutomationStepExpressionBuilderInsertBeaconEvent(
    val expressionType: String,
    val functionId: String?,
    val chosenNodeType: String?,
    val chosenNodeId: String?,
    val editorOrigin: String,
) : BeaconEventProperties {
    /**
     * Only keys listed here may be dropped when null; expressionType and editorOrigin are non-null
     * and always sent.
     */
    override val optionalFields: List<String> = listOf(
        "functionId",
        "chosenNodeType",
        "chosenNodeId",
    )

    override val canonicalEventName = "automations.automation.step.expressionBuilder.insert"

    /**
     * Returns the map with Any? values, yet null optional fields are dropped before it is
     * returned.
     */
    override fun toMap(): Map<String, Any?> {
        // Built with all five keys first so the filter below can decide per key, e.g. a field
        // insert with functionId null yields four keys.
        val baseMap = mapOf(
            "expressionType" to expressionType,
            "functionId" to functionId,
            "chosenNodeType" to chosenNodeType,
            "chosenNodeId" to chosenNodeId,
            "editorOrigin" to editorOrigin,
        )

        // Filter out null values for optional fields
        return baseMap.filterKeys { key ->
            baseMap[key] != null || !optionalFields.contains(key)
        }
    }
}
