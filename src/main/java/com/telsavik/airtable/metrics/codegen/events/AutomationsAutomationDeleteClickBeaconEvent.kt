/*
 * Describes a workflow deletion-click beacon event whose toMap returns just its workflowId entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AutomationsAutomationDeleteClickBeaconEvent(
  public val workflowId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.delete.click"

  override fun toMap(): Map<String, Any?> {
    // Unfiltered, since the only field, workflowId, is non-nullable.
    return mapOf<String, Any?>(
            "workflowId" to workflowId,
          )
  }
}
