/*
 * Beacon event for a templates click; it holds no values besides its fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HelpSidebarTemplatesClickBeaconEvent() : BeaconEventProperties {
    override val canonicalEventName = "helpSidebar.templates.click"
}
