package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Expression token menu click
 *
 * @property originNodeId the id of the clicked node
 * @property originNodeType the node type of the clicked node
 * @property originNodeTypeId the nodeTypeId of the clicked node
 * @property origin the origin of the clicked token
 * @property editorOrigin the origin of the editor when it was opened
 */
data class AutomationsAutomationStepExpressionBuilderExpressionTokenTokenMenuCopyClickBeaconEvent (
    val workflowId: String,
    val originNodeId: String,
    val originNodeType: String,
    val originNodeTypeId: String,
    val origin: String,
    val editorOrigin: String,
) : BeaconEventProperties {

    /**
     * Differs from the delete event only in the copy segment; both share the same payload shape.
     */
    override val canonicalEventName: String =
        "automations.automation.step.expressionBuilder.expressionToken.tokenMenu.copy.click"

    /**
     * Every property is non-null, so no filtering is needed and all six keys are always present;
     * workflowId is sent though not listed in the docs above.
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
