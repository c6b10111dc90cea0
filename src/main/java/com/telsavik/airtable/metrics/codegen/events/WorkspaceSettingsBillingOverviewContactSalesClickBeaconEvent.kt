/*
 * Marks a contact-sales click on the billing overview; it holds no fields and, as a non-data
 * class, compares by identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("RedundantVisibilityModifier")
public class WorkspaceSettingsBillingOverviewContactSalesClickBeaconEvent :
    BeaconEventProperties {
  public override val canonicalEventName: String =
      "workspaceSettings.billingOverview.contactSales.click"

}
