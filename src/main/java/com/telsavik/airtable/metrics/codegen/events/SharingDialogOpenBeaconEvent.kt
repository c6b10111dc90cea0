package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for opening the sharing dialog.
 *
 * @property dialogSource Entry-point identifier for the sharing dialog
 * @property sourceModelId ID of the object being shared
 */
public data class SharingDialogOpenBeaconEvent(
  public val dialogSource: String,
  public val sourceModelId: String,
) : BeaconEventProperties {
  /**
   * This event doesn't override optionalFields.
   */
  override val canonicalEventName: String = "sharingDialog.open"

  /**
   * Both values are non-null, so the map always holds exactly these two keys and needs no
   * filtering.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "dialogSource" to dialogSource,
      "sourceModelId" to sourceModelId
  )
}
