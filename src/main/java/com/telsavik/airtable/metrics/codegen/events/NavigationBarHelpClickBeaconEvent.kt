/*
 * Beacon event with no fields of its own, identified only by navigationBar.help.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.click"
}
