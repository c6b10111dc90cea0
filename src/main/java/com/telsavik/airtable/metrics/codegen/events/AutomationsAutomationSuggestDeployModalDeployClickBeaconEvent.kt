/*
 * Carries the user, workflow and origin strings of a deploy click in the suggest deploy modal
 * under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationSuggestDeployModalDeployClickBeaconEvent(
    val userId: String,
    val workflowId: String,
    val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.suggestDeployModal.deploy.click"

  /**
   * All three values are non-null Strings, so no entry in this map is ever null.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "userId" to userId, 
      "workflowId" to workflowId, 
      "origin" to origin, 
    )
}
