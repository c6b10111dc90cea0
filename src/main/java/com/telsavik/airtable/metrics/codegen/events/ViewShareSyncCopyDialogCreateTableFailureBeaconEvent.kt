/*
 * Describes the beacon event for a failed table creation from the copy dialog; its map matches the
 * success event's single "type" entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Creating a table from the copy dialog fails
 */
public data class ViewShareSyncCopyDialogCreateTableFailureBeaconEvent(
  public val type: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "view.share.sync.copyDialog.createTable.failure"

  public override fun toMap(): Map<String, Any> = mapOf(
    "type" to type,
  )
}
