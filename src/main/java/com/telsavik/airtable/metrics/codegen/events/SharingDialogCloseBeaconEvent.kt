package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A sharing dialog has been closed by a user.
 */
public data class SharingDialogCloseBeaconEvent(
  // The object in which the source of the dialog is opened.
  val dialogSource: String,
  // The ID of the source that opened the dialog.
  val sourceModelId: String,
) : BeaconEventProperties {
  /**
   * The close event sends only the dialog's source fields, which tie it to the matching open and
   * change events from the same dialog.
   */
  public override val canonicalEventName: String = "sharingDialog.close"

  public override fun toMap(): Map<String, Any?> = mapOf(
    "dialogSource" to dialogSource,
    "sourceModelId" to sourceModelId,
  )
}
