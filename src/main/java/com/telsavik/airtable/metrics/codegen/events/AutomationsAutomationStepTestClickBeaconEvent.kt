/*
 * Describes a step-test click with six required strings and a nullable previousTestSourceType;
 * toMap drops that key when its value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepTestClickBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
    val previousTestSourceType: String?,
    val testSourceType: String,
    val origin: String,
) : BeaconEventProperties {
  override val optionalFields = listOf("previousTestSourceType")
  override val canonicalEventName: String = "automations.automation.step.test.click"
  /**
   * With previousTestSourceType null the result has six keys, and with any string it has seven,
   * kept in declaration order because mapOf and filter preserve insertion order.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "nodeId" to nodeId,
    "nodeType" to nodeType,
    "nodeTypeId" to nodeTypeId,
    "previousTestSourceType" to previousTestSourceType,
    "testSourceType" to testSourceType,
    "origin" to origin,
  ).filter { (key, value) -> value != null || key !in optionalFields } // omit optional fields left null
}
