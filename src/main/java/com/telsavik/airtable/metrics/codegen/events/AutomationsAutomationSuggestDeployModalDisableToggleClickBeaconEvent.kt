/*
 * Carries a disable toggle click in the suggest deploy modal, with three strings and the toggle's
 * Boolean state, under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationSuggestDeployModalDisableToggleClickBeaconEvent(
    val userId: String,
    val workflowId: String,
    val isDisabled: Boolean,
    val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.suggestDeployModal.disable.toggle.click"

  /**
   * isDisabled goes into the map as a Boolean value, not as text.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "userId" to userId, 
      "workflowId" to workflowId, 
      "isDisabled" to isDisabled, 
      "origin" to origin, 
    )
}
