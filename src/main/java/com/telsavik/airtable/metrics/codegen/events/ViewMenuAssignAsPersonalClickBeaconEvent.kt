/*
 * Reports a click on the assign-as-personal menu entry as a named event, with flags for
 * reassignment and upsell.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewMenuAssignAsPersonalClickBeaconEvent(
    val isReassign: Boolean,
    val isUpsell: Boolean
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.menu.assignAsPersonal.click"
    override fun toMap(): Map<String, Any> = mapOf(
        "isReassign" to isReassign,
        "isUpsell" to isUpsell
    )
}
