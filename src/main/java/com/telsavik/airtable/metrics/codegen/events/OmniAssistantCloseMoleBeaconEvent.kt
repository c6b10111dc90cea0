/*
 * Has no fields and overrides only the fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OmniAssistantCloseMoleBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "omni.assistant.closeMole"
}
