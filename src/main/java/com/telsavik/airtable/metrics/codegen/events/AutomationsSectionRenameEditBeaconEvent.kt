/*
 * Carries the id of an automations section whose name was edited as beacon properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Editing a section name
 */
data class AutomationsSectionRenameEditBeaconEvent(
    val workflowSectionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.section.rename.edit"

  /**
   * One required key, never filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowSectionId" to workflowSectionId,
  )
}
