package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * expression builder
 *
 * @property expressionType type of expression
 * @property functionId the functionId of the chosen function
 * @property chosenNodeType type of data being mapped
 * @property chosenNodeId id of data being mapped
 * @property editorOrigin origin where the editor was opened
 */
data class AutomationsAutomationStepExpressionBuilderContinueBeaconEvent (
    val expressionType: String,
    val functionId: String?,
    val chosenNodeType: String?,
    val chosenNodeId: String?,
    val editorOrigin: String,
) : BeaconEventProperties {
    /**
     * Names of the nullable properties; toMap drops these keys when their value is null, so a null
     * here is sent as an absent key rather than a null value.
     */
    override val optionalFields: List<String> = listOf(
        "functionId",
        "chosenNodeType",
        "chosenNodeId"
    )

    /**
     * Dotted event name this payload is reported under; renaming it starts a separate event
     * series.
     */
    override val canonicalEventName: String =
        "automations.automation.step.expressionBuilder.continue"

    /**
     * Keys match the property names; expressionType and editorOrigin are always present, the
     * others only when non-null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "expressionType" to expressionType,
        "functionId" to functionId,
        "chosenNodeType" to chosenNodeType,
        "chosenNodeId" to chosenNodeId,
        "editorOrigin" to editorOrigin,
    )
    // Optional fields without a value are left out
    .filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
