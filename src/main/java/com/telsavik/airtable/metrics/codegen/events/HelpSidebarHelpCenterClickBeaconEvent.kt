package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user clicks on the help center link in the help sidebar."
 *
 */
class HelpSidebarHelpCenterClickBeaconEvent : BeaconEventProperties {
    /**
     * There are no fields here, so this event is identified by its name alone.
     */
    override val canonicalEventName: String = "helpSidebar.helpCenter.click"
}
