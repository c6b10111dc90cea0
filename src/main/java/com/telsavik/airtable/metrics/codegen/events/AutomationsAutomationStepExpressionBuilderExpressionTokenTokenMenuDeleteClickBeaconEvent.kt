package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Expression token menu delete click
 *
 * @property originNodeId the id of the clicked node
 * @property originNodeType the node type of the clicked node
 * @property originNodeTypeId the nodeTypeId of the clicked node
 * @property origin the origin of the clicked token
 * @property editorOrigin the origin of the editor when it was opened
 */
data class AutomationsAutomationStepExpressionBuilderExpressionTokenTokenMenuDeleteClickBeaconEvent (
    val workflowId: String,
    val originNodeId: String,
    val originNodeType: String,
    val originNodeTypeId: String,
    val origin: String,
    val editorOrigin: String,
) : BeaconEventProperties {

    /**
     * Differs from the copy event only in the delete segment, which is what separates the two in
     * reporting.
     */
    override val canonicalEventName: String =
        "automations.automation.step.expressionBuilder.expressionToken.tokenMenu.delete.click"

    /**
     * All six values are non-null Strings, so the map always carries exactly these keys with no
     * optional fields to drop.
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
