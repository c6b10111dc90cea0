/*
 * Beacon event with no fields of its own, identified only by the name
 * navigationBar.help.onboardingTips.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class NavigationBarHelpOnboardingTipsClickBeaconEvent(): BeaconEventProperties {
    override val canonicalEventName: String = "navigationBar.help.onboardingTips.click"
}
