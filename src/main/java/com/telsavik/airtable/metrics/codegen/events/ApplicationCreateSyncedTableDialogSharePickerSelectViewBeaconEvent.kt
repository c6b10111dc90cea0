/*
 * Captures the selection of a view in the share picker, holding the selection string and the
 * source-change flag. toMap yields both in declaration order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationCreateSyncedTableDialogSharePickerSelectViewBeaconEvent(
  public val isChangingSource: Boolean,
  public val selection: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.createSyncedTableDialog.sharePicker.selectView"

  override fun toMap(): Map<String, Any> = mapOf(
    "isChangingSource" to isChangingSource,
    "selection" to selection
  )
}
