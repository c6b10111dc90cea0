/*
 * Models one edit-token click event as six required strings, and exposes a fixed dotted event name
 * plus a map of those strings keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepExpressionBuilderExpressionTokenTokenMenuEditTokenClickBeaconEvent(
  val workflowId: String,
  val originNodeId: String,
  val originNodeType: String,
  val originNodeTypeId: String,
  val origin: String,
  val editorOrigin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "automations.automation.step.expressionBuilder.expressionToken.tokenMenu.editToken.click"

  /**
   * Keys are spelled exactly as the properties, and mapOf keeps this insertion order when the map
   * is iterated.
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
