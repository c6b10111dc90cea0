/*
 * Represents a click on a column menu item as a beacon event. toMap puts each constructor property
 * under a key of the same name, then removes optional entries that are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnMenuItemClickBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val tableId: String?, // optional field
  val menuItemKey: String,
  val rowId: String?, // optional field
  val columnIds: List<String>,
  val viewId: String?, // optional field
  val origin: String,
) : BeaconEventProperties {

  override val optionalFields = listOf(
    "tableId",
    "rowId",
    "viewId",
  )

  override val canonicalEventName = "column.menu.item.click"

  override fun toMap(): Map<String, Any?> {
    val mapOfFields = mapOf(
      "workspaceId" to workspaceId,
      "applicationId" to applicationId,
      "tableId" to tableId,
      "menuItemKey" to menuItemKey,
      "rowId" to rowId,
      "columnIds" to columnIds,
      "viewId" to viewId,
      "origin" to origin,
    )
    // A null entry is removed only when its key is in optionalFields, so if rowId is null the map
    // keeps the other seven keys.
    return mapOfFields.filterNot { (key, value) -> value == null && optionalFields.contains(key) }
  }
}
