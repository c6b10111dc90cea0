/*
 * Holds the upsell event under this canonical name. toMap drops rootSessionId when it is null and
 * always keeps origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAppSetupCreationWorkspaceSelectionUpsellBeaconEvent(
    val rootSessionId: String?,
    val origin: String
) : BeaconEventProperties {
    /**
     * A key missing from this list would stay in the map with a null value.
     */
    override val optionalFields: List<String> = listOf("rootSessionId")
    override val canonicalEventName: String = "ai.appSetup.creation.workspaceSelection.upsell"

    override fun toMap(): Map<String, Any?> {
        val allProperties = mapOf<String, Any?>(
            "rootSessionId" to rootSessionId,
            "origin" to origin
        )
        
        // The filter needs both conditions: the value is null and the key is listed here.
        return allProperties.filterNot { (key, value) -> 
            value == null && optionalFields.contains(key) 
        }
    }
}
