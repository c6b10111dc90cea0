/*
 * Beacon event with no fields of its own, identified only by the name navigationBar.account.open.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarAccountOpenBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.account.open"
}
