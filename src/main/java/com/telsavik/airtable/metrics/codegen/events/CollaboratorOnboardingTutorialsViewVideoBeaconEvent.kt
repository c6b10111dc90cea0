/*
 * Holds the application id for a tutorial video view event and maps it under
 * collaboratorOnboardingTutorials.viewVideo.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CollaboratorOnboardingTutorialsViewVideoBeaconEvent(
    val applicationId: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "collaboratorOnboardingTutorials.viewVideo"

    override fun toMap(): Map<String, Any?> {
        val allProperties = mapOf(
            "applicationId" to this.applicationId
        )
        // The single value is non-nullable, so no filtering is applied.
        return allProperties
    }
}
