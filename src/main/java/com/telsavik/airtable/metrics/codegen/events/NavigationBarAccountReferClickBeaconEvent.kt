/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.account.refer.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarAccountReferClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.account.refer.click"
}
