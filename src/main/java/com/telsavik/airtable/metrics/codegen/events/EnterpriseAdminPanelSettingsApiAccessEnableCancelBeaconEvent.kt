/*
 * Beacon event for cancelling enabling API access; declares no constructor properties, only its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User cancelled enabling API access
 */
class EnterpriseAdminPanelSettingsApiAccessEnableCancelBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "enterprise.adminPanel.settings.apiAccess.enable.cancel"

}
