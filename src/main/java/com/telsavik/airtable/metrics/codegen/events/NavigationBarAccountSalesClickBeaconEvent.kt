/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.account.sales.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarAccountSalesClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.account.sales.click"
}
