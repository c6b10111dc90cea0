/*
 * Describes confirming a step delete in automations as a beacon event, carrying the same three
 * required properties as the delete click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepDeleteConfirmBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "automations.automation.step.delete.confirm"

  /**
   * No filtering is applied here, since every property is non-null and so always present in the
   * result.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId,
      "nodeType" to nodeType,
      "nodeTypeId" to nodeTypeId,
  )
}
