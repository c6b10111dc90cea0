/*
 * Builds a walkthrough-dismiss beacon event that holds the step position and a dismiss-forever
 * flag, under a fixed name and as a map keyed by name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationWalkthroughDismissBeaconEvent(
  val workflowId: String,
  val stepNumber: Long,
  val totalSteps: Long,
  val shouldDismissForever: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.walkthrough.dismiss"

  /**
   * The Boolean goes into the Any-valued map next to the Long counts.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to this.workflowId,
    "stepNumber" to this.stepNumber,
    "totalSteps" to this.totalSteps,
    "shouldDismissForever" to this.shouldDismissForever,
  )
}
