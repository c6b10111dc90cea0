/*
 * Beacon event with no constructor properties, identified only by its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarAccountCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "navigationBar.account.close"
}
