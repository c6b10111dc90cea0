/*
 * Carries the four string fields of one step type save event under a fixed event name and flattens
 * them into a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepUpdateTypeSaveBeaconEvent(
    val workflowId: String,
    val nodeId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
  /**
   * Declared in the class body, not the constructor, so equals, hashCode and copy ignore it.
   */
  override val canonicalEventName: String = "automations.automation.step.updateType.save"

  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId, 
      "nodeId" to nodeId, 
      "nodeType" to nodeType, 
      "nodeTypeId" to nodeTypeId, 
    )
}
