/*
 * Records reordering a section as beacon properties: its id, current and target index, and the
 * section count. toMap drops currentIndex only when it is null, which leaves three entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Reordering a section
 */
data class AutomationsSectionMoveBeaconEvent(
    val workflowSectionId: String,
    val currentIndex: Long?,
    val targetIndex: Long,
    val numWorkflowSections: Long,
) : BeaconEventProperties {
  /**
   * Only this key may be removed from toMap, and only when its value is null.
   */
  override val optionalFields: List<String> = listOf(
      "currentIndex",
  )

  override val canonicalEventName: String = "automations.section.move"

  // Optional fields are left out when they have no value
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowSectionId" to workflowSectionId,
      "currentIndex" to currentIndex,
      "targetIndex" to targetIndex,
      "numWorkflowSections" to numWorkflowSections,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
