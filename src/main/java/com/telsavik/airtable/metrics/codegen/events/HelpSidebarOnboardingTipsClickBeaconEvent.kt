package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user clicks on the onboarding tips link in the help sidebar."
 *
 */
class HelpSidebarOnboardingTipsClickBeaconEvent : BeaconEventProperties {
    /**
     * There are no fields here, so this event is identified by its name alone.
     */
    override val canonicalEventName: String = "helpSidebar.onboardingTips.click"
}
