/*
 * Holds six string properties of one event, among them the chosen source type and origin, served
 * through BeaconEventProperties as a constant name and a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepSelectTestSourceTypeClickBeaconEvent(
  val workflowId: String,
  val nodeId: String,
  val nodeType: String,
  val nodeTypeId: String,
  val selectedSourceType: String,
  val origin: String
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "automations.automation.step.selectTestSourceType.click"

  /**
   * Every value is a non-null String, so the map never holds null.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to workflowId,
    "nodeId" to nodeId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
    "selectedSourceType" to selectedSourceType,
    "origin" to origin,
  )
}
