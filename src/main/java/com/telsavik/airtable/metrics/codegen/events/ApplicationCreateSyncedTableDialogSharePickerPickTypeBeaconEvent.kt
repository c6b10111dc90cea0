/*
 * Logs the choice of a share-picker type together with whether the source is being changed. toMap
 * gives both values under keys equal to the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationCreateSyncedTableDialogSharePickerPickTypeBeaconEvent(
  public val isChangingSource: Boolean,
  public val sharePickerType: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.createSyncedTableDialog.sharePicker.pickType"

  override fun toMap(): Map<String, Any> = mapOf(
    "isChangingSource" to isChangingSource,
    "sharePickerType" to sharePickerType
  )
}
