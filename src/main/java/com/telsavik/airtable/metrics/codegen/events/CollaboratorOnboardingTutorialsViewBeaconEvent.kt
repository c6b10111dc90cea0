/*
 * Holds the properties of a tutorials view event and maps them, keyed by property name, under the
 * event name collaboratorOnboardingTutorials.view.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class CollaboratorOnboardingTutorialsViewBeaconEvent(
    val applicationId: String,
    val tutorialCount: Long,
    val completedTutorialCount: Long
) : BeaconEventProperties {
    override val canonicalEventName: String = "collaboratorOnboardingTutorials.view"

    override fun toMap(): Map<String, Any?> {
        val allProperties = mapOf(
            "applicationId" to this.applicationId,
            "tutorialCount" to this.tutorialCount,
            "completedTutorialCount" to this.completedTutorialCount
        )
        // Every property is non-nullable, so all three keys are returned without filtering.
        return allProperties
    }
}
