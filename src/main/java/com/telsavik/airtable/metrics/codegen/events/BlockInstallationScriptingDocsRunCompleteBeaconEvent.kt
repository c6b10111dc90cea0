/*
 * Describes a docs run-complete beacon event that pairs an example id with whether the run
 * errored; both are sent as properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationScriptingDocsRunCompleteBeaconEvent(
    val exampleId: String,
    val didError: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.scripting.docs.runComplete"

    /**
     * didError goes into the map as a Boolean, not as text.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "exampleId" to exampleId,
            "didError" to didError,
        )
    }
}
