/*
 * Identifies the don't-save choice of the sidebar's confirm-save step by name, with no toMap
 * override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationSetupSidebarConfirmSaveDontSaveBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.confirmSave.dontSave"
}
