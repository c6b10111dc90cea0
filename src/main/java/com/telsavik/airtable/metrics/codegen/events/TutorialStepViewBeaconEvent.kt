/*
 * Holds the step and tutorial values recorded when a step is presented, and exposes them through
 * BeaconEventProperties as a fixed event name and a flat map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a step is presented to the user
 */
data class TutorialStepViewBeaconEvent(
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
    override val canonicalEventName: String = "tutorial.step.view"

    /**
     * Keys match the completion event's map without secondsElapsedOnStep, in the same order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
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
