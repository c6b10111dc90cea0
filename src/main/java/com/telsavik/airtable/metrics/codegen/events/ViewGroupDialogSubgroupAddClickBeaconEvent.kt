package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * View group dialog subgroup add click beacon props.
 *
 * Event Name: view.groupDialog.subgroup.add.click
 *
 * Properties:
 * - numberOfGroupLevels: Current number of group levels
 *
 */
data class ViewGroupDialogSubgroupAddClickBeaconEvent(
    val numberOfGroupLevels: Long,
) : BeaconEventProperties {
    /**
     * Must stay equal to the documented event name for this event.
     */
    override val canonicalEventName: String = "view.groupDialog.subgroup.add.click"

    /**
     * The only key, always present; the count is sent exactly as given.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "numberOfGroupLevels" to numberOfGroupLevels,
    )
}
