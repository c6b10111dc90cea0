/*
 * Identifies opening of the sidebar's confirm-save step by name alone, with no toMap override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationSetupSidebarConfirmSaveOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.confirmSave.open"
}
