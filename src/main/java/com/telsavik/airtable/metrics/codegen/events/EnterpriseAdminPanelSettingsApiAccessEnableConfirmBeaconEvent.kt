package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User confirmed dialog to enable API access
 */
class EnterpriseAdminPanelSettingsApiAccessEnableConfirmBeaconEvent : BeaconEventProperties {
  /**
   * No properties; the confirm outcome is carried entirely by this event name.
   */
  override val canonicalEventName: String = "enterprise.adminPanel.settings.apiAccess.enable.confirm"

}
