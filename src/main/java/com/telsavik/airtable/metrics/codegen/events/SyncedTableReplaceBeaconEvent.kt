/*
 * Describes the syncedTable.replace beacon event: the user and their owner flag, the workspace,
 * application and table, the affected sync ids, and counts of columns mapped, columns added and
 * rows destroyed.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Beacon event for syncedTable.replace */
public data class SyncedTableReplaceBeaconEvent(
  public val userId: String,
  public val workspaceId: String,
  public val isOwner: Boolean,
  public val applicationId: String,
  public val tableId: String,
  public val externalTableSyncIds: List<String>,
  public val numColumnsMappped: Long,
  public val numColumnsAdded: Long,
  public val numRowsDestroyed: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "syncedTable.replace"

  override val optionalFields: List<String> get() = super.optionalFields

  /**
   * All nine properties are non-null, so every key is always present; each key is spelled exactly
   * as its property, numColumnsMappped included, so renaming a property changes the emitted key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
      "userId" to userId,
      "workspaceId" to workspaceId,
      "isOwner" to isOwner,
      "applicationId" to applicationId,
      "tableId" to tableId,
      "externalTableSyncIds" to externalTableSyncIds,
      "numColumnsMappped" to numColumnsMappped,
      "numColumnsAdded" to numColumnsAdded,
      "numRowsDestroyed" to numRowsDestroyed
    )
}
