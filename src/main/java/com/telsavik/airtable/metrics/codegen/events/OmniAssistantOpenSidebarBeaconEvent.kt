/*
 * Carries no values; the single override gives the sidebar-open event its fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OmniAssistantOpenSidebarBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "omni.assistant.openSidebar"
}
