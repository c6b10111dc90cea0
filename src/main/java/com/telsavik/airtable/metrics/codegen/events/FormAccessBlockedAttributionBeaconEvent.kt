package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Logged for attribution when access to a form is blocked. No additional properties.
 */
class FormAccessBlockedAttributionBeaconEvent : BeaconEventProperties {
    /**
     * Only the event name identifies this occurrence; nothing about the form is sent.
     */
    override val canonicalEventName: String = "form.accessBlocked.attribution"
    
}
