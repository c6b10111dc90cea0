/*
 * Carries the id of a newly created automations section as beacon properties under a fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Create a new Automations section
 */
data class AutomationsSectionCreateClickBeaconEvent(
    val workflowSectionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.section.create.click"

  /**
   * Single required key, so no entry is filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowSectionId" to workflowSectionId,
  )
}
