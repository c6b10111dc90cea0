/*
 * Beacon event with no fields of its own, identified only by navigationBar.help.api.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpApiClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.api.click"
}
