/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.help.bookWalkthrough.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpBookWalkthroughClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.bookWalkthrough.click"
}
