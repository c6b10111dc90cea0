/*
 * Carries five string fields of a click to view a step's test result, including the test source
 * type, under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepViewTestResultClickBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
    val testSourceType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.viewTestResult.click"

  /**
   * Keys are literal strings, so renaming a property does not rename its key in this map.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId, 
      "nodeId" to nodeId, 
      "nodeType" to nodeType, 
      "nodeTypeId" to nodeTypeId, 
      "testSourceType" to testSourceType, 
    )
}
