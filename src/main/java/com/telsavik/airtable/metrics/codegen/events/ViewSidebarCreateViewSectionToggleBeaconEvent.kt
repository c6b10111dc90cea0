/*
 * Reports a toggle of the create-view section with its state, view and section counts, permission
 * level and origin, each mapped one-to-one by toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class ViewSidebarCreateViewSectionToggleBeaconEvent(
    public val state: String,
    public val numberOfViews: Long,
    public val numberOfViewSections: Long,
    public val permissionLevel: String,
    public val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sidebar.createViewSection.toggle"

    /**
     * The two counts go into the map as boxed Long values, not Int.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "state" to state,
        "numberOfViews" to numberOfViews,
        "numberOfViewSections" to numberOfViewSections,
        "permissionLevel" to permissionLevel,
        "origin" to origin,
    )
}
