/*
 * Describes a prototype run-complete beacon event that reports whether editing was on, whether the
 * run errored and which features were used.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationScriptingPrototypeRunCompleteBeaconEvent(
    val isEditing: Boolean,
    val didError: Boolean,
    val featuresUsed: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.scriptingPrototype.runComplete"

    /**
     * featuresUsed goes into the map as the list itself, and an empty list still produces an
     * entry.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "isEditing" to isEditing,
            "didError" to didError,
            "featuresUsed" to featuresUsed,
        )
    }
}
