/*
 * Beacon event for a shortcuts click; it carries only its fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HelpSidebarShortcutsClickBeaconEvent() : BeaconEventProperties {
    override val canonicalEventName = "helpSidebar.shortcuts.click"
}
