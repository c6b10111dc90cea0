/*
 * Reports a click on a row menu item as a flat property map. toMap first puts every field into one
 * map, then drops the four nullable ids named in optionalFields when they are null. The workspace,
 * application, row id list and menu item key therefore always appear.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class representing view.row.menu.item.click event. Optional fields that are null are left
 * out of the map.
 *
 * This class is auto-generated.
 */
data class ViewRowMenuItemClickBeaconEvent(
    val workspaceId: String,
    val applicationId: String,
    val tableId: String?,
    val rowIds: List<String>,
    val columnId: String?,
    val viewId: String?,
    val viewType: String?,
    val menuItemKey: String,
) : BeaconEventProperties {
    /**
     * These names must match the keys used in toMap exactly, or a null value for that field would
     * stay in the output.
     */
    override val optionalFields: List<String> = listOf("tableId", "columnId", "viewId", "viewType")

    override val canonicalEventName: String = "view.row.menu.item.click"

    override fun toMap(): Map<String, Any?> {
        val all =
            mapOf(
                "workspaceId" to workspaceId,
                "applicationId" to applicationId,
                "tableId" to tableId,
                "rowIds" to rowIds,
                "columnId" to columnId,
                "viewId" to viewId,
                "viewType" to viewType,
                "menuItemKey" to menuItemKey,
            )
        // Example: with tableId null and viewId set, the tableId entry is removed while viewId
        // stays; any key not listed is kept whatever its value.
        return all.filter { (key, value) -> value != null || key !in optionalFields }
    }
}
