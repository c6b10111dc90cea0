/*
 * A beacon event without properties that defines nothing beyond its canonical name,
 * "applicationSetupSidebar.close.click", which is set on creation.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for applicationSetupSidebar.close.click
 *
 * Auto-generated
 */
class ApplicationSetupSidebarCloseClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.close.click"
}
