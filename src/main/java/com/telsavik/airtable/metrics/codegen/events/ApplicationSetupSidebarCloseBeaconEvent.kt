/*
 * A beacon event with no properties, whose only content is its canonical name,
 * "applicationSetupSidebar.close"; it declares no fields or toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for applicationSetupSidebar.close
 *
 * Auto-generated
 */
class ApplicationSetupSidebarCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.close"
}
