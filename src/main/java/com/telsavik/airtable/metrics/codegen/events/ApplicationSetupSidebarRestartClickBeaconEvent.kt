/*
 * Identifies a restart click in the setup sidebar by name, with no toMap override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationSetupSidebarRestartClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.restart.click"
}
