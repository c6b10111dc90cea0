package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event when the View case studies link is clicked.
 */
class SignupSidebarViewCaseStudiesClickBeaconEvent: BeaconEventProperties {
    /**
     * This class overrides toMap nowhere, so it adds no properties of its own.
     */
    override val canonicalEventName: String = "signupSidebar.viewCaseStudies.click"
}
