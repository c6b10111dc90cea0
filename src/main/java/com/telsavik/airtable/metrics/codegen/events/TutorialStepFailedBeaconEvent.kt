/*
 * Carries the element selector, step and tutorial key for a failed tutorial step and reports them
 * through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user fails a step.
 */
data class TutorialStepFailedBeaconEvent(
    val elementSelector: String,
    val stepId: String,
    val tutorialKey: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "tutorial.step.failed"

    /**
     * Keys mirror the three constructor properties exactly.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "elementSelector" to elementSelector,
        "stepId" to stepId,
        "tutorialKey" to tutorialKey,
    )
}
