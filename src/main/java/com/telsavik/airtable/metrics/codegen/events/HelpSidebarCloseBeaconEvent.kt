package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user closes the help sidebar."
 *
 */
class HelpSidebarCloseBeaconEvent : BeaconEventProperties {
    /**
     * This class has no properties and overrides no toMap, so the event carries only its name.
     */
    override val canonicalEventName: String = "helpSidebar.close"
}
