/*
 * Describes a share-picker "next" step with two flags and the picker type, and toMap exposes all
 * three as name-keyed entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationCreateSyncedTableDialogSharePickerNextBeaconEvent(
  public val isChangingSource: Boolean,
  public val sharePickerType: String,
  public val success: Boolean
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.createSyncedTableDialog.sharePicker.next"

  /**
   * mapOf keeps insertion order, so the entries appear in declaration order.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "isChangingSource" to isChangingSource,
    "sharePickerType" to sharePickerType,
    "success" to success
  )
}
