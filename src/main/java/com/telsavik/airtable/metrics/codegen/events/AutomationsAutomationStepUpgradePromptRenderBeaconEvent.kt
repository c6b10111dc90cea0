/*
 * Carries three string fields of an upgrade prompt render event under a fixed event name; unlike
 * the step events, it has no node id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepUpgradePromptRenderBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.upgradePrompt.render"

  /**
   * Each key is the same text as its property name, and entries come out in this order.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId, 
      "nodeType" to nodeType, 
      "nodeTypeId" to nodeTypeId, 
    )
}
