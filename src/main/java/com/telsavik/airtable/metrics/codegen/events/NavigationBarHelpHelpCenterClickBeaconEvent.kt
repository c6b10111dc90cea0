/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.help.helpCenter.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpHelpCenterClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.helpCenter.click"
}
