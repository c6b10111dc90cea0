/*
 * Turns one opening of the activity feed menu in a record detail view into a flat key-to-value map
 * named by canonicalEventName. toMap copies each property under its own name, then filters the
 * result.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordDetailViewActivityFeedMenuOpenBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val tableId: String,
  val viewId: String?,
  val rowId: String,
  val isForeignRecordDetailView: Boolean,
  val menuItemKey: String,
  val wasAwarenessPromptShown: Boolean,
  val isInterfacesContext: Boolean?,
) : BeaconEventProperties {
  /**
   * Only these keys are dropped by toMap, and only when null: a null viewId removes the viewId
   * key. Every other property has a non-null type, so its key always stays.
   */
  override val optionalFields: List<String> = listOf(
    "viewId",
"isInterfacesContext",
  )

  override val canonicalEventName: String = "record.detailView.activityFeed.menu.open"

  // Optional fields are left out when they have no value
  override fun toMap(): Map<String, Any?> = buildMap {
    put("workspaceId", workspaceId)
    put("applicationId", applicationId)
    put("tableId", tableId)
    put("viewId", viewId)
    put("rowId", rowId)
    put("isForeignRecordDetailView", isForeignRecordDetailView)
    put("menuItemKey", menuItemKey)
    put("wasAwarenessPromptShown", wasAwarenessPromptShown)
    put("isInterfacesContext", isInterfacesContext)
  }.filterNot { (key, value) -> value == null && key in optionalFields }
}
