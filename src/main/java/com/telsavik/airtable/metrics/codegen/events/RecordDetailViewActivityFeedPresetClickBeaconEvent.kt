/*
 * Turns one click on an activity feed preset in a record detail view into a flat key-to-value map
 * named by canonicalEventName. Each property is copied under its own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordDetailViewActivityFeedPresetClickBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val tableId: String,
  val viewId: String?,
  val rowId: String,
  val isForeignRecordDetailView: Boolean,
  val menuItemKey: String,
  val notificationLevel: String,
  val index: Long,
  val presetType: String,
) : BeaconEventProperties {
  /**
   * viewId is the only nullable property, so it is the one key toMap may drop. A null viewId
   * yields nine entries instead of ten.
   */
  override val optionalFields: List<String> = listOf(
    "viewId",
  )

  override val canonicalEventName: String = "record.detailView.activityFeed.preset.click"

  // Optional fields are left out when they have no value
  override fun toMap(): Map<String, Any?> = buildMap {
    put("workspaceId", workspaceId)
    put("applicationId", applicationId)
    put("tableId", tableId)
    put("viewId", viewId)
    put("rowId", rowId)
    put("isForeignRecordDetailView", isForeignRecordDetailView)
    put("menuItemKey", menuItemKey)
    put("notificationLevel", notificationLevel)
    put("index", index)
    put("presetType", presetType)
  }.filterNot { (key, value) -> value == null && key in optionalFields }
}
