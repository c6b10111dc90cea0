/*
 * Builds a beacon event for showing a walkthrough modal; toMap returns workflowId, stepNumber and
 * totalSteps under their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationWalkthroughShowModalBeaconEvent(
  val workflowId: String,
  val stepNumber: Long,
  val totalSteps: Long,
) : BeaconEventProperties {
  /**
   * It is declared in the class body, so data-class equality ignores it.
   */
  override val canonicalEventName: String = "automations.automation.walkthrough.showModal"

  override fun toMap(): Map<String, Any> = mapOf(
    "workflowId" to this.workflowId,
    "stepNumber" to this.stepNumber,
    "totalSteps" to this.totalSteps,
  )
}
