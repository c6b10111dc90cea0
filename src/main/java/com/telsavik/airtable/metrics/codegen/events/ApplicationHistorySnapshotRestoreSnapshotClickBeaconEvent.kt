/*
 * Models a snapshot-restore click as a beacon event whose payload is the snapshot's id and name
 * under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ApplicationHistorySnapshotRestoreSnapshotClickBeaconEvent(
  public val snapshotId: String,
  public val snapshotName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
      "application.history.snapshot.restoreSnapshot.click"

  /**
   * Both properties are non-null, so the map always has exactly these two entries.
   */
  override fun toMap(): kotlin.collections.Map<String, Any> = mapOf(
      "snapshotId" to snapshotId,
      "snapshotName" to snapshotName,
  )
}
