/*
 * Holds the application id for a tutorials reopen event and maps it under
 * collaboratorOnboardingTutorials.reopen.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CollaboratorOnboardingTutorialsReopenBeaconEvent(
    val applicationId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "collaboratorOnboardingTutorials.reopen"

    override fun toMap(): Map<String, Any?> {
        val allProperties = mapOf(
            "applicationId" to this.applicationId
        )
        // The single value is non-nullable, so no filtering is applied.
        return allProperties
    }
}
