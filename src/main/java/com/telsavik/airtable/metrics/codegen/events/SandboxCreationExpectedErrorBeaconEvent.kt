/*
 * Describes the sandbox.creation.expected.error beacon event, whose payload is one entry,
 * errorType, holding the caller's error type string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class SandboxCreationExpectedErrorBeaconEvent(
    val errorType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "sandbox.creation.expected.error"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "errorType" to errorType
        )
    }
}
