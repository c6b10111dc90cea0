/*
 * Describes a step-delete click in automations as a beacon event with a fixed name and three
 * required string properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepDeleteClickBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "automations.automation.step.delete.click"

  /**
   * Each key matches its property name, and no value can be null, so the map always has three
   * entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId,
      "nodeType" to nodeType,
      "nodeTypeId" to nodeTypeId,
  )
}
