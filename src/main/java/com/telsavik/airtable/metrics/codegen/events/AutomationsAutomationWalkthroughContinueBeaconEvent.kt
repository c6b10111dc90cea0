/*
 * Builds a walkthrough-continue beacon event from three constructor values, a fixed event name,
 * and a map of those values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationWalkthroughContinueBeaconEvent(
  val workflowId: String,
  val stepNumber: Long,
  val totalSteps: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.walkthrough.continue"

  /**
   * Keys match the property names, and mapOf keeps this insertion order.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to this.workflowId,
    "stepNumber" to this.stepNumber,
    "totalSteps" to this.totalSteps,
  )
}
