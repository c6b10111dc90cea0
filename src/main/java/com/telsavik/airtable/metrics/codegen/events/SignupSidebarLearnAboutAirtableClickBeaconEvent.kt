package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event when the Learn about Airtable link is clicked.
 */
class SignupSidebarLearnAboutAirtableClickBeaconEvent: BeaconEventProperties {
    /**
     * The event has no fields, so every instance reports the same name.
     */
    override val canonicalEventName: String = "signupSidebar.learnAboutAirtable.click"
}
