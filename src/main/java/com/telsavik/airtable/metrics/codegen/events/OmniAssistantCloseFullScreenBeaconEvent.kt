/*
 * Holds one flag, isMole, alongside a fixed event name; toMap returns that flag as the single map
 * entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OmniAssistantCloseFullScreenBeaconEvent(
    val isMole: Boolean
) : BeaconEventProperties {
    override val canonicalEventName = "omni.assistant.closeFullScreen"

    override fun toMap(): Map<String, Any> = mapOf(
        "isMole" to this.isMole
    )
}
