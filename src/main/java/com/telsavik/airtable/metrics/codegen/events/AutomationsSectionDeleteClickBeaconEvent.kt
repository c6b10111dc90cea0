/*
 * Carries the id of a deleted automations section as beacon properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Automation section deletion
 */
data class AutomationsSectionDeleteClickBeaconEvent(
    val workflowSectionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.section.delete.click"

  /**
   * One required key, never filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowSectionId" to workflowSectionId,
  )
}
