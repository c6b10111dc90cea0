/*
 * Beacon event with no fields of its own, identified only by navigationBar.help.close.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpCloseBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.close"
}
