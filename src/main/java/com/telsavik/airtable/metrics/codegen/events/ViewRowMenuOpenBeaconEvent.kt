/*
 * Reports opening a row menu with the same fields as the menu item click event minus menuItemKey,
 * again keeping the required ones unconditionally and emitting the nullable ones only when set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class representing view.row.menu.open event.
 *
 * This class is auto-generated.
 */
data class ViewRowMenuOpenBeaconEvent(
    val workspaceId: String,
    val applicationId: String,
    val tableId: String?,
    val rowIds: List<String>,
    val columnId: String?,
    val viewId: String?,
    val viewType: String?,
) : BeaconEventProperties {
    /**
     * Names the nullable properties that toMap may omit; a key missing here would be kept as a
     * null entry.
     */
    override val optionalFields: List<String> = listOf("tableId", "columnId", "viewId", "viewType")

    override val canonicalEventName: String = "view.row.menu.open"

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
            )
        // Example: if only columnId is null, the result has six entries; an empty rowIds list is
        // still included because it is not null.
        return all.filter { (key, value) -> value != null || key !in optionalFields }
    }
}
