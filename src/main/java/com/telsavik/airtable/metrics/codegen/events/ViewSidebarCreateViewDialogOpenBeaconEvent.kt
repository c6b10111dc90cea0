/*
 * Marks the create-view dialog opening, carrying only the origin string, which toMap returns as a
 * single-entry map under the key origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ViewSidebarCreateViewDialogOpenBeaconEvent(
    public val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sidebar.createViewDialog.open"

    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
    )
}
