/*
 * Records moving an automation into a section as beacon properties, keyed by field name in toMap.
 * The filter drops a key only when its value is null and the key is listed in optionalFields, so a
 * move from no section with no current index yields four entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: Moving an Automation to a position in a section
 */
data class AutomationsSectionAutomationMoveBeaconEvent(
    val workflowId: String,
    val currentWorkflowSectionId: String?,
    val targetWorkflowSectionId: String,
    val currentIndex: Long?,
    val targetIndex: Long,
    val numWorkflowsInTargetSection: Long,
) : BeaconEventProperties {
  /**
   * Names must match toMap keys exactly for the filter to drop them.
   */
  override val optionalFields: List<String> = listOf(
      "currentWorkflowSectionId",
      "currentIndex",
  )

  override val canonicalEventName: String = "automations.section.automation.move"

  // Optional fields are left out when they have no value
  override fun toMap(): Map<String, Any?> = mapOf(
      "workflowId" to workflowId,
      "currentWorkflowSectionId" to currentWorkflowSectionId,
      "targetWorkflowSectionId" to targetWorkflowSectionId,
      "currentIndex" to currentIndex,
      "targetIndex" to targetIndex,
      "numWorkflowsInTargetSection" to numWorkflowsInTargetSection,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
