/*
 * Mirror of the close-full-screen event: one isMole flag, a fixed name, and a one-entry map from
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OmniAssistantOpenFullScreenBeaconEvent(
    val isMole: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "omni.assistant.openFullScreen"

    override fun toMap(): Map<String, Any> = mapOf(
        "isMole" to this.isMole
    )
}
