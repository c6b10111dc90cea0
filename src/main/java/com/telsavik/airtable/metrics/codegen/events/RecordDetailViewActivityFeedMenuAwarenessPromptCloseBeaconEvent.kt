package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when the activity feed menu awareness prompt is closed.
 */
data class RecordDetailViewActivityFeedMenuAwarenessPromptCloseBeaconEvent(
    val workspaceId: String,
    val applicationId: String,
    val tableId: String,
    val viewId: String?,
    val rowId: String,
    val isForeignRecordDetailView: Boolean,
    val menuItemKey: String,
    val closeOrigin: String,
) : BeaconEventProperties {
    /**
     * Only viewId may be dropped. Every other key always appears in toMap, even though they are
     * never null here.
     */
    override val optionalFields: List<String> = listOf("viewId")
    /**
     * The name nests detail view, activity feed, menu and awareness prompt, outermost first.
     */
    override val canonicalEventName: String = "record.detailView.activityFeed.menu.awarenessPrompt.close"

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
            "closeOrigin" to closeOrigin,
        ).filter { (key, value) -> !(value == null && optionalFields.contains(key)) }
}
