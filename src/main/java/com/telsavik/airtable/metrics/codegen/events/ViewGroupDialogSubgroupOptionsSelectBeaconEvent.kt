package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * View group dialog subgroup options select beacon props.
 *
 * Event Name: view.groupDialog.subgroup.options.select
 *
 * Properties:
 * - columnType: Type of column for the group level being updated
 * - newNumberOfGroupLevels: New number of group levels after the change
 * - index: Index of the group level being updated
 *
 */
data class ViewGroupDialogSubgroupOptionsSelectBeaconEvent(
    val columnType: String,
    val newNumberOfGroupLevels: Long,
    val index: Long,
) : BeaconEventProperties {
    /**
     * Must stay equal to the documented event name for this event.
     */
    override val canonicalEventName: String = "view.groupDialog.subgroup.options.select"

    /**
     * All three keys are always present, and each value is passed through exactly as given; the
     * key is "index", not a longer level-index name.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "newNumberOfGroupLevels" to newNumberOfGroupLevels,
        "index" to index,
    )
}
