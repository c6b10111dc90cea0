/*
 * Holds the properties of a tutorials dismiss event and maps them, keyed by property name, under
 * the event name collaboratorOnboardingTutorials.dismiss.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CollaboratorOnboardingTutorialsDismissBeaconEvent(
    val applicationId: String,
    val tutorialCount: Long,
    val completedTutorialCount: Long
) : BeaconEventProperties {
    override val canonicalEventName: String = "collaboratorOnboardingTutorials.dismiss"

    override fun toMap(): Map<String, Any?> {
        val allProperties = mapOf(
            "applicationId" to this.applicationId,
            "tutorialCount" to this.tutorialCount,
            "completedTutorialCount" to this.completedTutorialCount
        )
        // No property here is nullable, so the map is returned without any filtering of null
        // values.
        return allProperties
    }
}
