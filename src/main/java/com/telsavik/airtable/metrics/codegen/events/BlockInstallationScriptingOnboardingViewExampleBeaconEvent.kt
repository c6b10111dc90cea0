/*
 * Describes an onboarding view-example beacon event whose example id is required, unlike in the
 * pick-example event, so toMap always includes it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationScriptingOnboardingViewExampleBeaconEvent(
    val exampleId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.scripting.onboarding.viewExample"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "exampleId" to exampleId,
        )
    }
}
