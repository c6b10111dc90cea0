/*
 * Carries one tab name under a fixed canonical event name. toMap returns it as a one-entry map
 * keyed tabName.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelTabClickBeaconEvent(
    val tabName: String,
): BeaconEventProperties {

    override val canonicalEventName: String = "enterprise.adminPanel.tab.click"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "tabName" to tabName
        )
    }
}
