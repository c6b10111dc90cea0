/*
 * Describes the beacon event for creating a table from the copy dialog, recording the creation
 * type under the "type" key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * A table is created from the copy dialog
 */
public data class ViewShareSyncCopyDialogCreateTableBeaconEvent(
  public val type: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "view.share.sync.copyDialog.createTable"

  public override fun toMap(): Map<String, Any> = mapOf(
    "type" to type,
  )
}
