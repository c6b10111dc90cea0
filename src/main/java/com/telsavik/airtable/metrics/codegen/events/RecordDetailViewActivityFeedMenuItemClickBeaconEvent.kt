package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when a user clicks on a menu item in the activity feed menu.
 */
data class RecordDetailViewActivityFeedMenuItemClickBeaconEvent(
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
     * Two optional keys; isForeignRecordDetailView and wasAwarenessPromptShown are non-null and
     * always sent.
     */
    override val optionalFields: List<String> = listOf("viewId", "isInterfacesContext")
    /**
     * Shares the menu prefix with the awareness prompt close event, so both group under one menu
     * path.
     */
    override val canonicalEventName: String = "record.detailView.activityFeed.menu.item.click"

    // Optional fields are left out of the map when they are null.
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "workspaceId" to workspaceId,
            "applicationId" to applicationId,
            "tableId" to tableId,
            "viewId" to viewId,
            "rowId" to rowId,
            "isForeignRecordDetailView" to isForeignRecordDetailView,
            "menuItemKey" to menuItemKey,
            "wasAwarenessPromptShown" to wasAwarenessPromptShown,
            "isInterfacesContext" to isInterfacesContext,
        ).filter { (key, value) -> !(value == null && optionalFields.contains(key)) }
}
