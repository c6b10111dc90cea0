/*
 * Carries the element selector, step and tutorial key for a skipped tutorial step and reports them
 * through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user skips a step.
 */
data class TutorialStepSkippedBeaconEvent(
    val elementSelector: String,
    val stepId: String,
    val tutorialKey: String,
) : BeaconEventProperties {
    /**
     * Fields match the failed-step event, and this name tells the two apart.
     */
    override val canonicalEventName: String = "tutorial.step.skipped"

    override fun toMap(): Map<String, Any> = mapOf(
        "elementSelector" to elementSelector,
        "stepId" to stepId,
        "tutorialKey" to tutorialKey,
    )
}
