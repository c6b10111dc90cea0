/*
 * Represents the opening of a column menu as a beacon event, including which menu items were
 * shown. toMap maps each property to a key of the same name and drops optional entries that are
 * null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnMenuOpenBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val tableId: String?, // optional field
  val rowId: String?, // optional field
  val columnIds: List<String>,
  val viewId: String?, // optional field
  val origin: String,
  val shownMenuItems: List<String>,
) : BeaconEventProperties {

  /**
   * These names must match the keys built in toMap; if one does not, a null optional value stays
   * in the map.
   */
  override val optionalFields = listOf(
    "tableId",
    "rowId",
    "viewId",
  )

  override val canonicalEventName = "column.menu.open"

  override fun toMap(): Map<String, Any?> {
    val mapOfFields = mapOf(
      "workspaceId" to workspaceId,
      "applicationId" to applicationId,
      "tableId" to tableId,
      "rowId" to rowId,
      "columnIds" to columnIds,
      "viewId" to viewId,
      "origin" to origin,
      "shownMenuItems" to shownMenuItems,
    )
    return mapOfFields.filterNot { (key, value) -> value == null && optionalFields.contains(key) }
  }
}
