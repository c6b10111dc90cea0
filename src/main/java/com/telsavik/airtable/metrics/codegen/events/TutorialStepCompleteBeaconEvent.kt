/*
 * Holds the values of one completed tutorial step, seconds spent included, and exposes them
 * through BeaconEventProperties as a fixed event name and a flat map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user completes a tutorial step.
 */
data class TutorialStepCompleteBeaconEvent(
    val secondsElapsedOnStep: Long,
    val stepId: String,
    val stepNumber: Long,
    val stepType: String,
    val stepTopics: List<String>,
    val tutorialId: String,
    val tutorialNumSteps: Long,
    val tutorialKey: String,
    val tutorialVersion: Long,
    val educationTopics: List<String>,
) : BeaconEventProperties {
    /**
     * Declared in the body, so data-class equals, hashCode and toString leave it out.
     */
    override val canonicalEventName: String = "tutorial.step.complete"

    /**
     * Map keys repeat the property names by hand, and mapOf keeps this insertion order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "secondsElapsedOnStep" to secondsElapsedOnStep,
        "stepId" to stepId,
        "stepNumber" to stepNumber,
        "stepType" to stepType,
        "stepTopics" to stepTopics,
        "tutorialId" to tutorialId,
        "tutorialNumSteps" to tutorialNumSteps,
        "tutorialKey" to tutorialKey,
        "tutorialVersion" to tutorialVersion,
        "educationTopics" to educationTopics,
    )
}
