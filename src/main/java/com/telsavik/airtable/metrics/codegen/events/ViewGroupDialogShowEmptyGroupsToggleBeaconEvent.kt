package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * View group dialog show empty groups toggle beacon props.
 *
 * Event Name: view.groupDialog.showEmptyGroups.toggle
 *
 * Properties:
 * - columnType: Type of column for the group level
 * - isShowingEmptyGroups: Whether empty groups are being shown
 *
 */
data class ViewGroupDialogShowEmptyGroupsToggleBeaconEvent(
    val columnType: String,
    val isShowingEmptyGroups: Boolean,
) : BeaconEventProperties {
    /**
     * Must stay equal to the documented event name for this event.
     */
    override val canonicalEventName: String = "view.groupDialog.showEmptyGroups.toggle"

    /**
     * Both keys are always present; isShowingEmptyGroups is sent exactly as given.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "isShowingEmptyGroups" to isShowingEmptyGroups,
    )
}
