/*
 * Records six values for a submit beacon event, which the BeaconEventProperties contract reads
 * through canonicalEventName and toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnConfigPermissionsUpdateMultipleSubmitBeaconEvent(
  val isEditingOverallGroup: Boolean,
  val columnIds: List<String>,
  val hasOverrideToggleChangesOnly: Boolean,
  val allowFormSubmitterToIgnoreLockLevel: Boolean,
  val shouldWorkflowsRespectLockLevel: Boolean,
  val origin: String
) : BeaconEventProperties {
  /**
   * This body property is identical for every instance and is ignored by data-class equality.
   */
  override val canonicalEventName = "column.config.permissions.updateMultiple.submit"

  /**
   * Builds a new six-entry map on each call, with keys that mirror the parameter names.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "isEditingOverallGroup" to isEditingOverallGroup,
    "columnIds" to columnIds,
    "hasOverrideToggleChangesOnly" to hasOverrideToggleChangesOnly,
    "allowFormSubmitterToIgnoreLockLevel" to allowFormSubmitterToIgnoreLockLevel,
    "shouldWorkflowsRespectLockLevel" to shouldWorkflowsRespectLockLevel,
    "origin" to origin
  )
}
