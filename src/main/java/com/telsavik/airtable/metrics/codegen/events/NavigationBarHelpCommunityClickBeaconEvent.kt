/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.help.community.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpCommunityClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.community.click"
}
