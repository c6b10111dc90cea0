package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This beacon event is emitted when the user toggles the visibility of "individual field permissions"
 * inside the multi-column permissions panel
 */
data class ColumnConfigPermissionsUpdateMultipleToggleIndividualFieldsBeaconEvent(
  val didExpand: Boolean
) :
  BeaconEventProperties {
  /**
   * This name is shared by both expand and collapse, and didExpand tells them apart.
   */
  override val canonicalEventName = "column.config.permissions.updateMultiple.toggleIndividualFields"

  /**
   * The payload holds only one entry, and didExpand is false when the section was collapsed.
   */
  override fun toMap(): Map<String, Any> = mapOf("didExpand" to didExpand)
}
