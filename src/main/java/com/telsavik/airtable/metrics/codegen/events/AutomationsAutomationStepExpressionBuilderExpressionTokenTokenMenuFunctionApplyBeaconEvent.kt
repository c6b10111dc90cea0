/*
 * Models one function-apply event as the same six context strings plus a functionId, and exposes a
 * fixed dotted event name and a map of all seven strings keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepExpressionBuilderExpressionTokenTokenMenuFunctionApplyBeaconEvent(
  val workflowId: String,
  val originNodeId: String,
  val originNodeType: String,
  val originNodeTypeId: String,
  val origin: String,
  val editorOrigin: String,
  val functionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "automations.automation.step.expressionBuilder.expressionToken.tokenMenu.function.apply"

  /**
   * Every value is a non-null String, so the map never holds nulls, and functionId comes last in
   * its iteration order.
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
