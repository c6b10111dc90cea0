/*
 * Describes a docs copy beacon event that carries one example id under a fixed canonical event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationScriptingDocsCopyBeaconEvent(
    val exampleId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "blockInstallation.scripting.docs.copy"

    /**
     * Map keys match the constructor parameter names.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "exampleId" to exampleId,
        )
    }
}
