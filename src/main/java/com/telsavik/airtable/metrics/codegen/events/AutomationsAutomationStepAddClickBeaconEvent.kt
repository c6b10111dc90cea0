/*
 * Describes a step-add click in automations as a beacon event, giving its fixed event name and a
 * property map in which the optional button variant may be absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepAddClickBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val buttonVariant: String?,
) : BeaconEventProperties {
  /**
   * A key named here is dropped from toMap when its value is null, so a null buttonVariant yields
   * a two-entry map with only workflowId and nodeType.
   */
  override val optionalFields: List<String> =listOf("buttonVariant")

  override val canonicalEventName: String =
      "automations.automation.step.add.click"

  // Optional fields are left out when they have no value.
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId,
      "nodeType" to nodeType,
      "buttonVariant" to buttonVariant,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
