/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.help.pricing.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpPricingClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.pricing.click"
}
