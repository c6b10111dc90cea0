/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.account.upgrade.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarAccountUpgradeClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.account.upgrade.click"
}
