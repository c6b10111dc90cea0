package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * View group dialog level sort order update beacon props.
 *
 * Event Name: view.groupDialog.level.sortOrder.update
 *
 * Properties:
 * - columnType: Type of column for the group level
 * - sortOrder: New sort order
 *
 */
data class ViewGroupDialogLevelSortOrderUpdateBeaconEvent(
    val columnType: String,
    val sortOrder: String,
) : BeaconEventProperties {
    /**
     * Must stay equal to the documented event name for this event.
     */
    override val canonicalEventName: String = "view.groupDialog.level.sortOrder.update"

    /**
     * Both keys are always sent; sortOrder is passed through as a free-form string.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "sortOrder" to sortOrder,
    )
}
