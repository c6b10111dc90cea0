/*
 * Fieldless class whose only override is this fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OmniAssistantOpenMoleBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "omni.assistant.openMole"
}
