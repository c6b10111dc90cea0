package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * View group dialog level remove beacon props.
 *
 * Event Name: view.groupDialog.level.remove
 *
 * Properties:
 * - columnType: Type of column for the group level being removed
 * - removedGroupLevelIndex: The index of the group level being removed
 * - newNumberOfGroupLevels: New number of group levels after removal
 *
 */
data class ViewGroupDialogLevelRemoveBeaconEvent(
    val columnType: String,
    val removedGroupLevelIndex: Long,
    val newNumberOfGroupLevels: Long,
) : BeaconEventProperties {
    /**
     * Must stay equal to the event name documented above.
     */
    override val canonicalEventName: String = "view.groupDialog.level.remove"

    /**
     * No optional fields here: all three keys are always present, and removedGroupLevelIndex and
     * newNumberOfGroupLevels are passed through exactly as given.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "removedGroupLevelIndex" to removedGroupLevelIndex,
        "newNumberOfGroupLevels" to newNumberOfGroupLevels,
    )
}
