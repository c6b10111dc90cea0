/*
 * Carries the reason a view.assignAsPersonal.dialog.close event reports, and toMap hands that
 * reason back as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewAssignAsPersonalDialogCloseBeaconEvent(
    val reason: String
) : BeaconEventProperties {
    override val canonicalEventName = "view.assignAsPersonal.dialog.close"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "reason" to reason
        )
    }
}
