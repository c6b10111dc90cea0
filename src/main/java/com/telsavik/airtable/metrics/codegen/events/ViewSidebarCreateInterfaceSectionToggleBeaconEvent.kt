/*
 * Records the create-interface section in the view sidebar being toggled, sending state and origin
 * strings under keys of the same names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSidebarCreateInterfaceSectionToggleBeaconEvent(val state: String, val origin: String) : BeaconEventProperties {
    override val canonicalEventName: String = "view.sidebar.createInterfaceSection.toggle"

    override fun toMap(): Map<String, Any?> = mapOf("state" to state, "origin" to origin)
}
