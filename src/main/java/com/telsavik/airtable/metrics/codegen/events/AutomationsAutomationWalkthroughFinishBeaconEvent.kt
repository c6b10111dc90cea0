/*
 * Builds a walkthrough-finish beacon event with the same three fields and map shape as the
 * continue event; only its fixed name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationWalkthroughFinishBeaconEvent(
  val workflowId: String,
  val stepNumber: Long,
  val totalSteps: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.walkthrough.finish"

  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to this.workflowId,
    "stepNumber" to this.stepNumber,
    "totalSteps" to this.totalSteps,
  )
}
