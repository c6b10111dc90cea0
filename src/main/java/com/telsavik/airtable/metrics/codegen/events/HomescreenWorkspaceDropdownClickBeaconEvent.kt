/*
 * Beacon event for a homescreen workspace dropdown click, carrying only the workspace id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenWorkspaceDropdownClickBeaconEvent(val workspaceId: String) : BeaconEventProperties {
    override val canonicalEventName: String = "homescreen.workspace.dropdown.click"
    /**
     * The map key matches the property name exactly.
     */
    override fun toMap(): Map<String, Any?> = mapOf("workspaceId" to workspaceId)
}
