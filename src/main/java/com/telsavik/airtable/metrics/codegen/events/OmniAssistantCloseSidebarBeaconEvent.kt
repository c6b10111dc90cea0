/*
 * Stateless; overrides only the event name, so every instance reports the same name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OmniAssistantCloseSidebarBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "omni.assistant.closeSidebar"
}
