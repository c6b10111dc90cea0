/*
 * Identifies the save choice of the sidebar's confirm-save step by name alone, with no toMap
 * override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationSetupSidebarConfirmSaveSaveBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.confirmSave.save"
}
