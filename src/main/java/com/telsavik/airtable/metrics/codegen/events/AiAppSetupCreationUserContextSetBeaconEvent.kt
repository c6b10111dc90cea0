/*
 * Holds one analytics event under the canonical name below. toMap puts the constructor fields into
 * a keyed property map, and drops origin or surface when they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationUserContextSetBeaconEvent(
    val promptCorrelationId: String,
    val rootSessionId: String,
    val changes: List<String>,
    val origin: String?,
    val surface: String?
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("origin", "surface")
    override val canonicalEventName: String = "ai.appSetup.creation.userContext.set"

    override fun toMap(): Map<String, Any?> {
        val allProperties = mapOf<String, Any?>(
            "promptCorrelationId" to promptCorrelationId,
            "rootSessionId" to rootSessionId,
            "changes" to changes,
            "origin" to origin,
            "surface" to surface
        )
        
        // Only keys listed in optionalFields are dropped, and only when their value is null. For
        // example, origin = null and surface set gives four keys. An empty changes list is never
        // null, so it is kept.
        return allProperties.filterNot { (key, value) -> 
            value == null && optionalFields.contains(key) 
        }
    }
}
