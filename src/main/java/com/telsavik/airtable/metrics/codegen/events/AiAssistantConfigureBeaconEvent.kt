/*
 * Describes an assistant configure event whose map always holds exactly one entry, assistantId,
 * since its only property is non-null and nothing is filtered.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantConfigureBeaconEvent(
    val assistantId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiAssistant.configure"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "assistantId" to assistantId,
        )
    }
}
