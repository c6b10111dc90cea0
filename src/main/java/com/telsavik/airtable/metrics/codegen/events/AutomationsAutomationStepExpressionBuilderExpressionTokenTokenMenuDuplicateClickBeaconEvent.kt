/*
 * Models one duplicate-click event as six required strings, and exposes a fixed dotted event name
 * plus a map of those strings keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepExpressionBuilderExpressionTokenTokenMenuDuplicateClickBeaconEvent(
  val workflowId: String,
  val originNodeId: String,
  val originNodeType: String,
  val originNodeTypeId: String,
  val origin: String,
  val editorOrigin: String,
) : BeaconEventProperties {
  /**
   * Declared in the class body, so it is left out of equals, hashCode, copy and componentN.
   */
  override val canonicalEventName: String =
    "automations.automation.step.expressionBuilder.expressionToken.tokenMenu.duplicate.click"

  override fun toMap(): Map<String, Any> = mapOf(
      "workflowId" to workflowId,
      "originNodeId" to originNodeId,
      "originNodeType" to originNodeType,
      "originNodeTypeId" to originNodeTypeId,
      "origin" to origin,
      "editorOrigin" to editorOrigin,
    )
}
