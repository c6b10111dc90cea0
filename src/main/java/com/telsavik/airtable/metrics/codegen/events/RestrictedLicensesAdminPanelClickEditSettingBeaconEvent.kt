/*
 * Declares only a canonical name, with no constructor properties and no toMap override of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class RestrictedLicensesAdminPanelClickEditSettingBeaconEvent : BeaconEventProperties {
  public override val canonicalEventName: String = "restrictedLicenses.adminPanel.clickEditSetting"
}
