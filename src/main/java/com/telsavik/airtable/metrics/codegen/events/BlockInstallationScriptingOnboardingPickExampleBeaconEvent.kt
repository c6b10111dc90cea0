/*
 * Describes an onboarding pick-example beacon event whose only property, the example id, may be
 * null, in which case it is left out of the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationScriptingOnboardingPickExampleBeaconEvent(
    val exampleId: String?,
) : BeaconEventProperties {
    /**
     * Listing exampleId here is what lets the filter below drop it.
     */
    override val optionalFields = listOf(
        "exampleId",
    )

    override val canonicalEventName = "blockInstallation.scripting.onboarding.pickExample"

    override fun toMap(): Map<String, Any?> {
        // With a null exampleId, toMap returns an empty map.
        val properties = mapOf(
            "exampleId" to exampleId,
        )

        // Optional fields without a value are left out.
        return properties.filter { (key, value) ->
            value != null || !optionalFields.contains(key)
        }
    }
}
