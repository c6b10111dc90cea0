/*
 * Identifies the cancel choice of the sidebar's confirm-save step by name only, overriding no
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationSetupSidebarConfirmSaveCancelBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.confirmSave.cancel"
}
