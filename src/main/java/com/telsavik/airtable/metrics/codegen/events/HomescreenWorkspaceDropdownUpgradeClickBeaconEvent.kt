/*
 * Beacon event for the upgrade entry in the workspace dropdown, carrying only the workspace id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenWorkspaceDropdownUpgradeClickBeaconEvent(val workspaceId: String) : BeaconEventProperties {
    /**
     * Declared in the body, so equals, hashCode and copy compare only workspaceId.
     */
    override val canonicalEventName: String = "homescreen.workspace.dropdown.upgrade.click"
    override fun toMap(): Map<String, Any?> = mapOf("workspaceId" to workspaceId)
}
