/*
 * Records a step-suggestion click in which only source is required; toMap builds the map and then
 * drops optional keys whose values are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepSuggestClickBeaconEvent(
    val workflowId: String?,
    val nodeType: String?,
    val source: String,
) : BeaconEventProperties {
  /**
   * Lists the keys the filter in toMap may drop; a key not in this list stays even when its value
   * is null.
   */
  override val optionalFields = listOf("workflowId", "nodeType")
  override val canonicalEventName: String = "automations.automation.step.suggest.click"
  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "nodeType" to nodeType,
    "source" to source,
  ).filter { (key, value) -> value != null || key !in optionalFields } // omit optional fields left null
}
